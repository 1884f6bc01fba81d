package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import k3.c;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks for VR entries near a point. getApi gives only a relative path, and no host is set in this
 * class.
 */
public class GetMapVrByLocationApi implements IRequestApi {

    /**
     * Coordinates and zoom are kept as strings and never parsed or checked here, so number format,
     * precision and nulls are the caller's concern.
     */
    private String lat;
    private String lng;
    private String zoom;

    public GetMapVrByLocationApi(String lat, String lng, String zoom) {
        this.lat = lat;
        this.lng = lng;
        this.zoom = zoom;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/map/open/getMapVrByLocation";
    }
    /**
     * {
     * 	"msg": "",
     * 	"code": 0,
     * 	"data": {
     * 		"list": [{
     * 			"createBy": null,
     * 			"createTime": "",
     * 			"updateBy": null,
     * 			"updateTime": "",
     * 			"remark": null,
     * 			"id": 0,
     * 			"productId": "",
     * 			"vestId": "",
     * 			"title": "",
     * 			"vrUrl": "",
     * 			"coverImage": "",
     * 			"lat": 0.0,
     * 			"lng": 0.0,
     * 			"proName": "",
     * 			"cityName": ""
     *                },
     *                ],
     * 		"groupList": [{
     * 			"lat": 0.0,
     * 			"lng": 0.0,
     * 			"total": 0,
     * 			"proName": "",
     * 			"cityName": ""
     *                },
     *                ]
     *    }
     * }
     */
    @Data
    public static class GetMapVrByLocationDTO {

        @c("msg")
        private String msg;
        @c("code")
        private Integer code;
        @c("data")
        private DataDTO data;

        /**
         * Two lists come back. One holds single VR entries with a link and a cover image. The
         * other holds grouped points with only a place, a position and a total.
         */
        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @c("list")
            private List<ListDTO> list;
            @c("groupList")
            private List<GroupDTO> groupList;

            @NoArgsConstructor
            @Data
            public static class ListDTO {
                /**
                 * Typed as Object because the sample shows only null, so any JSON value fits.
                 */
                @c("createBy")
                private Object createBy;
                @c("createTime")
                private String createTime;
                @c("updateBy")
                private Object updateBy;
                @c("updateTime")
                private String updateTime;
                @c("remark")
                private Object remark;
                @c("id")
                private Integer id;
                @c("productId")
                private String productId;
                @c("vestId")
                private String vestId;
                @c("title")
                private String title;
                @c("vrUrl")
                private String vrUrl;
                @c("coverImage")
                private String coverImage;
                /**
                 * Boxed Double, so a missing coordinate stays null rather than 0.0.
                 */
                @c("lat")
                private Double lat;
                @c("lng")
                private Double lng;
                @c("proName")
                private String proName;
                @c("cityName")
                private String cityName;
            }

            @NoArgsConstructor
            @Data
            public static class GroupDTO {
                @c("lat")
                private Double lat;
                @c("lng")
                private Double lng;
                @c("total")
                private Integer total;
                @c("proName")
                private String proName;
                @c("cityName")
                private String cityName;
            }
        }
    }
}

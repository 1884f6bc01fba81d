/*
 * Models one request for VR entries near a point, together with the typed shape of its reply. The
 * constructor stores latitude, longitude and zoom as strings, and getApi supplies the endpoint
 * path. The nested DTOs give Gson the structure to parse the response into: a top-level msg/code
 * pair wraps data, which holds single entries in list and summary rows in groupList.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

public class GetMapVrByLocationApi implements IRequestApi {

    /**
     * Coordinates and zoom are held as text, unlike the Double lat/lng in the reply, so callers
     * must convert numbers to strings before building the request.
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
        // This is a path only, with no host, so it is resolved against whatever base URL the HTTP
        // client is configured with.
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

        @SerializedName("msg")
        private String msg;
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @SerializedName("list")
            private List<ListDTO> list;
            @SerializedName("groupList")
            private List<GroupDTO> groupList;

            @NoArgsConstructor
            @Data
            public static class ListDTO {
                /**
                 * This is typed Object because the sample only shows null here; Gson fills it with
                 * whatever JSON arrives, such as a String, a Double or a map.
                 */
                @SerializedName("createBy")
                private Object createBy;
                @SerializedName("createTime")
                private String createTime;
                @SerializedName("updateBy")
                private Object updateBy;
                @SerializedName("updateTime")
                private String updateTime;
                @SerializedName("remark")
                private Object remark;
                /**
                 * The boxed Integer means a missing id stays null instead of 0, and unboxing it
                 * without a check throws NullPointerException.
                 */
                @SerializedName("id")
                private Integer id;
                @SerializedName("productId")
                private String productId;
                @SerializedName("vestId")
                private String vestId;
                @SerializedName("title")
                private String title;
                @SerializedName("vrUrl")
                private String vrUrl;
                @SerializedName("coverImage")
                private String coverImage;
                @SerializedName("lat")
                private Double lat;
                @SerializedName("lng")
                private Double lng;
                @SerializedName("proName")
                private String proName;
                @SerializedName("cityName")
                private String cityName;
            }

            @NoArgsConstructor
            @Data
            public static class GroupDTO {
                /**
                 * This shares lat, lng, proName and cityName with ListDTO, but it has no id, title
                 * or URLs and carries only a total.
                 */
                @SerializedName("lat")
                private Double lat;
                @SerializedName("lng")
                private Double lng;
                @SerializedName("total")
                private Integer total;
                @SerializedName("proName")
                private String proName;
                @SerializedName("cityName")
                private String cityName;
            }
        }
    }
}

/*
 * Describes a place-name suggestion request made through the EasyHttp library: the keyword and
 * region fields form the request, getApi gives its path, and the nested classes hold each returned
 * suggestion with its coordinates and sub-points.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;

@Data
public class BaiduMapSuggestionApi implements IRequestApi {
    private String keyword;
    private String region;

    /**
     * Lombok's generated equals calls canEqual on the other object, so two objects compare equal
     * only when both are of this class or a subclass.
     */
    public boolean canEqual(Object o) {
        return o instanceof BaiduMapSuggestionApi;
    }

    @Override
    @NonNull
    public String getApi() {
        // This is a relative path, which EasyHttp joins to the configured server address.
        return "/app/map/open/getSuggestion";
    }

    @Data
    public static class BaiduMapSuggestionRespVO {

        private String name;

        // 经纬度坐标
        private Location location;

        public boolean canEqual(Object o) {
            return o instanceof BaiduMapSuggestionRespVO;
        }

        @Data
        public static class Location {
            private double lat;// 纬度坐标
            private double lng;// 经度坐标

            public boolean canEqual(Object o) {
                return o instanceof Location;
            }
        }

        // POI ID
        private String uid;

        // 省
        private String province;

        // 城市
        private String city;

        // 区县
        private String district;

        // 商圈
        private String business;

        // 城市ID
        private String cityid;

        // poi类型
        private String tag;

        // poi地址信息
        private String address;

        // poi子点列表
        private List<Child> children;

        @Data
        public static class Child {
            // 子点uid
            private String uid;
            // 子点名
            private String name;
            // 子点显示名
            private String showName;

            public boolean canEqual(Object o) {
                return o instanceof Child;
            }
        }

        // poi所在区域编码
        private String adcode;
    }
}

/*
 * Asks a reverse-geocoding path to turn a longitude and latitude into an address. lng and lat are
 * string fields with Lombok getters and setters, and getApi returns only a path, with no host of
 * its own. BaiduMapReGeoRespVO and its nested Location, AddressComponent and Poi classes model the
 * reply, and Lombok @Data generates their accessors, equals, hashCode and toString.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 地图：根据经纬查地址
 * */
@EqualsAndHashCode
@ToString
public class BaiduMapReGeoApi implements IRequestApi {

    @Setter
    @Getter
    private String lng;
    @Setter
    @Getter
    private String lat;

    /**
     * Lombok's equals calls canEqual on the other object, so equality holds only between instances
     * of this type or its subclasses.
     */
    public boolean canEqual(Object o) {
        return o instanceof BaiduMapReGeoApi;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/map/open/reverseGeocoding" +
                "?lng=&lat=";
    }

    @Data
    public static class BaiduMapReGeoRespVO {

        private Location location;
        private String formattedAddress;
        private String business;
        private AddressComponent addressComponent;
        /**
         * pois maps to Poi objects, while the elements of roads and poiRegions are not mapped to
         * any model class here.
         */
        private List<Poi> pois;
        private List<Object> roads;
        private List<Object> poiRegions;
        private String sematicDescription;
        private String formattedAddressPoi;
        /**
         * Primitive int, so a cityCode missing from the reply reads as 0 rather than null.
         */
        private int cityCode;

        public boolean canEqual(Object o) {
            return o instanceof BaiduMapReGeoRespVO;
        }

        @Data
        public static class Location {

            /**
             * Primitive doubles default to 0.0 when the reply omits them, so a missing point
             * cannot be told apart from 0,0.
             */
            private double lng;
            private double lat;

            public boolean canEqual(Object o) {
                return o instanceof Location;
            }
        }

        @Data
        public static class AddressComponent {

            private String country;
            /**
             * countryCode and cityLevel are primitive ints and read as 0 when absent, while the
             * other fields stay null.
             */
            private int countryCode;
            private String countryCodeIso;
            private String countryCodeIso2;
            private String province;
            private String city;
            private int cityLevel;
            private String district;
            private String town;
            private String townCode;
            private String distance;
            private String direction;
            private String adcode;
            private String street;
            private String streetNumber;

            public boolean canEqual(Object o) {
                return o instanceof AddressComponent;
            }
        }

        @Data
        public static class Poi {

            private String addr;
            private String name;

            public boolean canEqual(Object o) {
                return o instanceof Poi;
            }
        }
    }
}

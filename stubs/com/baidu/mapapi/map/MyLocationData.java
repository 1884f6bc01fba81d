// Stand-in for the map SDK (not served): the device's location shown on the my-location layer.
package com.baidu.mapapi.map;

public final class MyLocationData {

    public static final class Builder {

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        /**
         * Builds an empty object: the values set above are dropped, unlike the SDK.
         */
        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}

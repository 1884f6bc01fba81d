// Stand-in for the map SDK (not served): how the my-location layer shows the device's location.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    /**
     * This stub keeps none of these arguments, unlike the SDK.
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }

    public enum LocationMode {
        NORMAL
    }
}

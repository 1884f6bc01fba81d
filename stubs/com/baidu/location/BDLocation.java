// Stand-in for the location SDK (not served): one location fix, in the coordinate type asked for, or an error type.
package com.baidu.location;

public final class BDLocation {
    /** Location types: a satellite fix, a network fix, no fix to be had. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String coorType;
    private final long time;

    BDLocation(int locType, double latitude, double longitude, float radius, String coorType, long time) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
        this.time = time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** "bd09ll", "gcj02" or "wgs84". */
    public String getCoorType() {
        return coorType;
    }

    /** When the fix was taken (ms since the epoch); 0 for an error. */
    public long getTime() {
        return time;
    }
}

// Stand-in for the location SDK (not served): how a LocationClient locates (satellites, coordinate type, repeat interval, mode).
package com.baidu.location;

public final class LocationClientOption {
    boolean openGnss;
    String coorType = CoordinateTransform.GCJ02;
    int scanSpan;
    LocationMode locationMode = LocationMode.Device_Sensors;

    /** Whether satellite (GPS) fixes are used. */
    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }

    /** "bd09ll", "gcj02" (the default) or "wgs84". */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; under 1000 gives one fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /**
     * The stub's LocationClient never reads the mode, and only Device_Sensors exists here; the SDK
     * also has high-accuracy and battery-saving modes.
     */
    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public enum LocationMode {
        Device_Sensors
    }
}

/*
 * Value object for one VR resource point on the map. It holds the position, an aggregation flag, a
 * resource count and a VR link, with field-by-field equality and a hash built from the same
 * fields.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import app.util.DecimalTrimmer;

/**
 * 百度VR资源点
 */
public final class VrPoiBean {

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 是否聚合
     */
    public boolean aggregated = false;

    /**
     * 本类型资源数量
     */
    public int count;

    /**
     * 720 VR链接
     */
    public String vrLink;

    /**
     * This constructor sets vrLink to an empty string. The no-argument one leaves it null with
     * zero coordinates and count, so the two kinds never compare equal.
     */
    public VrPoiBean(double latitude, double longitude, int count) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
        vrLink = "";
    }

    public VrPoiBean() {
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VrPoiBean)) {
            return false;
        }
        VrPoiBean other = (VrPoiBean) o;
        // Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with hashCode's doubleToLongBits.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        if (aggregated != other.aggregated) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        // A null vrLink equals only another null vrLink.
        return vrLink == null ? other.vrLink == null : vrLink.equals(other.vrLink);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        long latitudeBits = Double.doubleToLongBits(latitude);
        // Each double is folded to 32 bits by XOR of its high and low halves and mixed in with
        // multiplier 59. The flag adds 79 for true or 97 for false, and a null link adds 43.
        result = result * 59 + (int) (latitudeBits >>> 32 ^ latitudeBits);
        long longitudeBits = Double.doubleToLongBits(longitude);
        result = result * 59 + (int) (longitudeBits >>> 32 ^ longitudeBits);
        result = result * 59 + (aggregated ? 79 : 97);
        result = result * 59 + count;
        return result * 59 + (vrLink == null ? 43 : vrLink.hashCode());
    }

    @Override
    public final String toString() {
        return DecimalTrimmer.appendAndBuild(new StringBuilder("MapFragment.VrPoiBean(latitude=").append(latitude)
                .append(", longitude=").append(longitude).append(", aggregated=").append(aggregated)
                .append(", count=").append(count).append(", vrLink="), vrLink, ")");
    }
}

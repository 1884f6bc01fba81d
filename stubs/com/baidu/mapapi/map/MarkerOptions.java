// Stand-in for the map SDK (not served): the values a point marker is built from.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public final class MarkerOptions extends OverlayOptions {
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    TitleOptions titleOptions;
    Bundle extraInfo;
    int zIndex;

    /**
     * The point is ignored, so markers in this stub have no position, unlike the SDK, which places
     * the marker there; yOffset, scale, collision and priority below are dropped too.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Frames of an animated icon. */
    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons;
        return this;
    }

    public MarkerOptions titleOptions(TitleOptions titleOptions) {
        this.titleOptions = titleOptions;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions yOffset(int yOffset) {
        return this;
    }

    public MarkerOptions scaleX(float scaleX) {
        return this;
    }

    public MarkerOptions scaleY(float scaleY) {
        return this;
    }

    public MarkerOptions poiCollided(boolean poiCollided) {
        return this;
    }

    public MarkerOptions isJoinCollision(boolean joinCollision) {
        return this;
    }

    public MarkerOptions priority(int priority) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(this);
    }
}

// Stand-in for the map SDK (not served): the values a polyline is built from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    int zIndex;

    /**
     * Points, width and colour are dropped here, so the polyline keeps none of them, unlike the
     * SDK.
     */
    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(this);
    }
}

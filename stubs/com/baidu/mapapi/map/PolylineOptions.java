// Stand-in for the map SDK (not served): the values a polyline is built from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points;
    int width;
    int color;
    int zIndex;

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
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

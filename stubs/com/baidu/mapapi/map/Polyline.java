// Stand-in for the map SDK (not served): a line through points on a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    private final PolylineOptions options;
    private boolean focus;

    Polyline(PolylineOptions options) {
        super(options.zIndex, null);
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocus() {
        return focus;
    }
}

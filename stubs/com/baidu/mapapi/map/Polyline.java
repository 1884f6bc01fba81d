// Stand-in for the map SDK (not served): a line through points on a map.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline(PolylineOptions options) {
        super(options.zIndex, null);
    }

    public void setFocus(boolean focus) {
    }
}

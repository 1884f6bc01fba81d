// Stand-in for the map SDK (not served): something drawn on a map (marker, polyline), with its extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    final int zIndex;
    final Bundle extraInfo;

    Overlay(int zIndex, Bundle extraInfo) {
        this.zIndex = zIndex;
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** Takes the overlay off its map; a removed overlay stays removed. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}

// Stand-in for the map SDK (not served): the progress of a route trace's drawing animation.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {
    /** Progress in percent (0..100). */
    void onTraceAnimationUpdate(int percent);

    /** Where the moving head of the trace is. */
    void onTraceUpdatePosition(LatLng position);

    void onTraceAnimationFinish();
}

// Stand-in for the map SDK (not served): the values a route trace (animated line with a moving icon or 3D model) is built from.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.map.BM3DModelOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class TraceOptions {
    List<LatLng> points = new ArrayList<>();
    int animationTime = 300;
    boolean animate;

    public TraceOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    /** Length of the drawing animation in milliseconds. */
    public TraceOptions animationTime(int animationTime) {
        this.animationTime = animationTime;
        return this;
    }

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    /**
     * This setter and all below keep nothing, so type, colour, width, motion, bloom, smoothing and
     * the moving icon or 3D model never reach the trace, unlike the SDK.
     */
    public TraceOptions animationType(TraceAnimateType animationType) {
        return this;
    }

    public TraceOptions color(int color) {
        return this;
    }

    public TraceOptions width(int width) {
        return this;
    }

    public TraceOptions setTrackMove(boolean trackMove) {
        return this;
    }

    public TraceOptions setPointMove(boolean pointMove) {
        return this;
    }

    public TraceOptions setTrackBloom(boolean trackBloom) {
        return this;
    }

    public TraceOptions setBloomSpeed(int bloomSpeed) {
        return this;
    }

    public TraceOptions setDataSmooth(boolean dataSmooth) {
        return this;
    }

    /** The icon moving along the trace. */
    public TraceOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /** A 3D model moving along the trace. */
    public TraceOptions icon3D(BM3DModelOptions icon3D) {
        return this;
    }

    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveLinear
    }
}

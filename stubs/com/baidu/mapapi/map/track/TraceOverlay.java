// Stand-in for the map SDK (not served): a route trace on a map; its animation reports progress, head position and end on the main thread.
package com.baidu.mapapi.map.track;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.baidu.mapapi.map.AnimationFinishListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn on the map in this stub: the trace only runs a timer whose progress and head
 * position go to the listener, while the SDK draws the animated line itself.
 */
public final class TraceOverlay {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TraceOptions options;
    private final TraceAnimationListener listener;
    private List<LatLng> points;
    private ValueAnimator animator;
    private boolean removed;

    /** Made by BaiduMap.addTraceOverlay; an animated trace starts drawing on the main thread. */
    public TraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        this.options = options;
        this.listener = listener;
        this.points = new ArrayList<>(options.points);
        if (options.animate && listener != null) {
            mainHandler.post(this::startAnimation);
        }
    }

    private void startAnimation() {
        if (removed) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(0, options.animationTime));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            listener.onTraceAnimationUpdate(Math.round(fraction * 100));
            LatLng head = pointAlong(fraction);
            if (head != null) {
                listener.onTraceUpdatePosition(head);
            }
        });
        animator.addListener(new AnimationFinishListener(listener::onTraceAnimationFinish));
        animator.start();
    }

    /** The point at this fraction of the trace's length. */
    private LatLng pointAlong(float fraction) {
        if (points.isEmpty()) {
            return null;
        }
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += DistanceUtil.getDistance(points.get(i - 1), points.get(i));
        }
        double left = total * fraction;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            double length = DistanceUtil.getDistance(a, b);
            if (left <= length && length > 0) {
                double t = left / length;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            left -= length;
        }
        return points.get(points.size() - 1);
    }

    /** Bounds of the trace's points; null when it has none. */
    public LatLngBounds getLatLngBounds() {
        return new LatLngBounds.Builder().include(points).build();
    }

    /** Drops the trace's points. */
    public void clear() {
        points = new ArrayList<>();
    }

    /** Takes the trace off the map; a running animation stops without finishing. */
    public void remove() {
        removed = true;
        if (animator != null) {
            animator.cancel();
        }
    }
}

// Stand-in for the map SDK (not served): the state of one map (type, layers, camera, overlays, listeners); camera changes report start/change/finish on the main thread.
package com.baidu.mapapi.map;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final int DEFAULT_ANIMATION_TIME = 300;

    private final TextureMapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    // 默认视野：北京，12 级
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12, 0);
    private ValueAnimator statusAnimator;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean heatMapEnabled;
    private boolean loaded;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        /** Reasons given to onMapStatusChangeStart(MapStatus, int). */
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.showMapType(mapType);
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }

    public boolean isBaiduHeatMapEnabled() {
        return heatMapEnabled;
    }

    /**
     * Empty in this stub, so the my-location layer never shows; in the SDK this call turns that
     * layer on or off.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * The configuration is ignored here, unlike the SDK, which applies its mode, direction flag
     * and custom marker to the my-location layer.
     */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    /** The device's location for the my-location layer. */
    public void setMyLocationData(MyLocationData data) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Moves the camera at once; the listener hears start, change and finish. */
    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, 0, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, DEFAULT_ANIMATION_TIME);
    }

    /** Moves the camera over durationMs; the listener hears start, a change per frame, and finish. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update, durationMs, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * A user's pan / zoom gesture ending at the update's camera (for tests and hosts without touch).
     * Returns false, changing nothing, while gestures are disabled in the UI settings.
     */
    public boolean performGesture(MapStatusUpdate update) {
        if (!uiSettings.isAllGesturesEnabled()) {
            return false;
        }
        changeStatus(update, 0, OnMapStatusChangeListener.REASON_GESTURE);
        return true;
    }

    /** A user's tap on a marker of this map: the click listener's answer, false when none handles it. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && overlays.contains(marker) && markerClickListener.onMarkerClick(marker);
    }

    private void changeStatus(MapStatusUpdate update, int durationMs, int reason) {
        if (statusAnimator != null) {
            statusAnimator.cancel();
            statusAnimator = null;
        }
        final MapStatus from = mapStatus;
        final MapStatus to = update.applyTo(from, view.fittingWidth(), view.fittingHeight());
        if (durationMs <= 0) {
            mapStatus = to;
            view.invalidate();
            mainHandler.post(() -> {
                notifyStart(to, reason);
                notifyChange(to);
                notifyFinish(to);
            });
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction();
            mapStatus = new MapStatus(new LatLng(from.target.latitude + (to.target.latitude - from.target.latitude) * t,
                    from.target.longitude + (to.target.longitude - from.target.longitude) * t),
                    from.zoom + (to.zoom - from.zoom) * t, from.overlook + (to.overlook - from.overlook) * t);
            notifyChange(mapStatus);
        });
        animator.addListener(new AnimationFinishListener(() -> {
            mapStatus = to;
            view.invalidate();
            notifyFinish(to);
        }));
        statusAnimator = animator;
        mainHandler.post(() -> {
            if (statusAnimator == animator) {
                notifyStart(from, reason);
                animator.start();
            }
        });
    }

    private void notifyStart(MapStatus status, int reason) {
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(status);
            mapStatusChangeListener.onMapStatusChangeStart(status, reason);
        }
    }

    private void notifyChange(MapStatus status) {
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChange(status);
        }
    }

    private void notifyFinish(MapStatus status) {
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.invalidate();
    }

    /** The overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every marker and polyline; route traces go with their own remove(). */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.invalidate();
    }

    /**
     * Only builds the trace, which is never drawn on this map, unlike the SDK, where the trace
     * appears on the map it was added to.
     */
    public TraceOverlay addTraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        return new TraceOverlay(options, listener);
    }

    /** Called once the map is loaded; right away (on the main thread) when it already is. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) {
            mainHandler.post(callback::onMapLoaded);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The view is laid out for the first time: the map counts as loaded. */
    void onViewLaidOut() {
        if (loaded) {
            return;
        }
        loaded = true;
        mainHandler.post(() -> {
            if (mapLoadedCallback != null) {
                mapLoadedCallback.onMapLoaded();
            }
        });
    }

    /** The view is destroyed: camera animations stop and the overlays go. */
    void onViewDestroyed() {
        if (statusAnimator != null) {
            statusAnimator.cancel();
            statusAnimator = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        clear();
    }
}

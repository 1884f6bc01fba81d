/*
 * Draws a planned walking or driving route as an animated trace. For either result it disables map
 * gestures and installs an overlay helper on the fragment. An empty result re-enables gestures at
 * once. Otherwise it removes the start marker, flattens the first route line's steps into one
 * point list, and adds a start marker at the first point. It then starts a trace overlay whose
 * TraceAnimationCallback finishes the drawing. Walking moves an animated 3D figure along the
 * trace, and driving moves a car bitmap. Transit, indoor, biking and integral results are ignored.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import com.baidu.mapapi.map.BM3DModelOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bravotor.hd_streetviewmap.R;

import map.overlay.FocusOverlayListener;
import map.overlay.MarkerOverlayListener;

import java.util.ArrayList;

public final class RoutePlanResultListener implements OnGetRoutePlanResultListener {
    public final MapFragment fragment;

    public RoutePlanResultListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // Gestures are disabled before the empty-result check. TraceAnimationCallback re-enables
        // them when the animation ends, and an empty result at once.
        fragment.baiduMap.getUiSettings().setAllGesturesEnabled(false);
        // The walking helper goes into routeHelper on every walking result, empty or not, so
        // TraceAnimationCallback clears the most recent one.
        MarkerOverlayListener markerOverlayListener = new MarkerOverlayListener(fragment.baiduMap);
        fragment.routeHelper = markerOverlayListener;
        if (walkingRouteResult.getRouteLines() == null || walkingRouteResult.getRouteLines().isEmpty()) {
            fragment.baiduMap.getUiSettings().setAllGesturesEnabled(true);
            return;
        }
        // The old start marker is removed here; a new one is placed at the route's first point
        // further down.
        fragment.startMarker.remove();
        TraceOptions traceOptions = MapFragment.createTraceOptions(fragment);

        //3d模型的构造
        BM3DModelOptions options3D = new BM3DModelOptions();
        // The glTF model is read from model3D under the fragment's filesPath, so those files must
        // be there before a walking route is drawn.
        options3D.setModelPath(fragment.filesPath + "/model3D");
        options3D.setScale(100f);
        options3D.setZoomFixed(true);
        options3D.setModelName("CesiumMan");
        options3D.setBM3DModelType(BM3DModelOptions.BM3DModelType.BM3DModelTypeglTF);
        options3D.setSkeletonAnimationEnable(true);
        options3D.animationSpeed(2f);
        options3D.animationRepeatCount(0);
        options3D.setRotate(0, 0, 0);
        options3D.setOffset(0, 0, -100);

        traceOptions.icon3D(options3D);
        ArrayList<com.baidu.mapapi.model.LatLng> points = new ArrayList();
        // Type 1 casts each step to a walking step and appends its way points in order, so points
        // becomes the whole path joined end to end.
        walkingRouteResult.getRouteLines().get(0).getAllStep().forEach(new RouteStepCollector(points, 1));
        traceOptions.points(points);
        MapFragment.fitTraceBounds(fragment);
        // If the steps yield no way points, points.get(0) throws IndexOutOfBoundsException.
        MapFragment.addStartMarker(fragment, points.get(0));
        // The callback gets the same point list for the final polyline, camera bounds and distance
        // flag. The overlay is stored so the callback can remove it when the animation ends.
        fragment.traceOverlay = fragment.baiduMap.addTraceOverlay(traceOptions, new TraceAnimationCallback(fragment, points));
        MapFragment.fitTraceBounds(fragment);
    }

    @Override
    public final void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public final void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public final void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // As on the walking path, gestures stay off until the trace animation finishes or the
        // result turns out empty.
        fragment.baiduMap.getUiSettings().setAllGesturesEnabled(false);
        FocusOverlayListener focusOverlayListener = new FocusOverlayListener(fragment.baiduMap);
        // Driving uses routeOverlayHelper, a separate field from walking's routeHelper.
        // TraceAnimationCallback clears whichever of the two is non-null.
        fragment.routeOverlayHelper = focusOverlayListener;
        if (drivingRouteResult.getRouteLines() == null || drivingRouteResult.getRouteLines().isEmpty()) {
            fragment.baiduMap.getUiSettings().setAllGesturesEnabled(true);
            return;
        }
        fragment.startMarker.remove();
        TraceOptions traceOptions = MapFragment.createTraceOptions(fragment);
        traceOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mark_car));
        ArrayList<com.baidu.mapapi.model.LatLng> points = new ArrayList();
        // Type 0 casts each step to a driving step, so a walking step here would throw
        // ClassCastException.
        drivingRouteResult.getRouteLines().get(0).getAllStep().forEach(new RouteStepCollector(points, 0));
        traceOptions.points(points);
        MapFragment.fitTraceBounds(fragment);
        MapFragment.addStartMarker(fragment, points.get(0));
        fragment.traceOverlay = fragment.baiduMap.addTraceOverlay(traceOptions, new TraceAnimationCallback(fragment, points));
        MapFragment.fitTraceBounds(fragment);
    }

    @Override
    public final void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public final void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    @Override
    public final void onGetIntegralRouteResult(IntegralRouteResult integralRouteResult) {
    }
}

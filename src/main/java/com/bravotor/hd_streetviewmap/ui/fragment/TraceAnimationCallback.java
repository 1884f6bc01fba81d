/*
 * Completes a route trace once its animation ends. It frames the whole route, clears the overlays
 * of both route helpers, and replaces the moving trace with a fixed polyline. It then adds a flag
 * at the last point showing the straight-line distance and turns back on the map gestures that
 * RoutePlanResultListener disabled. The progress and position callbacks do nothing.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bravotor.hd_streetviewmap.R;

import app.util.DecimalTrimmer;

import java.util.ArrayList;

public final class TraceAnimationCallback implements TraceAnimationListener {
    public final MapFragment fragment;
    public final ArrayList points;

    public TraceAnimationCallback(MapFragment fragment, ArrayList points) {
        this.fragment = fragment;
        this.points = points;
    }

    @Override
    public final void onTraceAnimationUpdate(int percent) {
    }

    @Override
    public final void onTraceUpdatePosition(com.baidu.mapapi.model.LatLng latLng) {
    }

    @Override
    public final void onTraceAnimationFinish() {
        MapFragment.fitTraceBounds(fragment);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(points);
        LatLngBounds bounds = builder.build();
        // The camera fits a bounds box around every point, passing width 400 and height 800, and
        // animates over 1500 ms.
        fragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 400, 800), 1500);
        if (fragment.routeHelper != null) {
            fragment.routeHelper.clearOverlays();
        }
        if (fragment.routeOverlayHelper != null) {
            fragment.routeOverlayHelper.clearOverlays();
        }
        // traceOverlay is the overlay RoutePlanResultListener stored; the same points are then
        // redrawn as a fixed line.
        fragment.traceOverlay.remove();
        // The colour is a packed ARGB int. zIndex 8 keeps the line beneath the flag marker at 9.
        PolylineOptions routeLine = new PolylineOptions().width(18).color(-13651139).points(points).zIndex(8);
        fragment.baiduMap.addOverlay(routeLine);
        com.baidu.mapapi.model.LatLng start = (com.baidu.mapapi.model.LatLng) points.get(0);
        com.baidu.mapapi.model.LatLng end = (com.baidu.mapapi.model.LatLng) points.get(points.size() - 1);
        // The distance is the straight line from the first point to the last, not the length along
        // the route.
        double distance = DistanceUtil.getDistance(start, end);
        // Distances over 1000 m show in kilometres rounded to two decimals, otherwise as whole
        // metres. For example, 2500 m gives 2.5km, 850.4 m gives 850m, and exactly 1000 m gives
        // 1000m.
        String distanceValue = distance > 1000.0d ? (Math.round((distance / 1000.0d) * 100.0d) / 100.0d) + "km" : Math.round(distance) + "m";
        String distanceText = DecimalTrimmer.concat("距离", distanceValue);
        View flag = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.activity_map_dest_mark_flag, null);
        ((TextView) flag.findViewById(R.id.text)).setText(distanceText);
        // The inflated flag view is turned into the marker's bitmap and raised 80 by yOffset above
        // the end point.
        fragment.baiduMap.addOverlay(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromView(flag)).yOffset(80).zIndex(9));
        // For a drawn route, gestures come back only here, so a trace that never finishes leaves
        // them off.
        fragment.baiduMap.getUiSettings().setAllGesturesEnabled(true);
    }
}

/*
 * Handles taps on map markers for a MapFragment. A tap on the fragment's start marker
 * reverse-geocodes targetLatLng and hands the reply to RoutePlanCallback to plan a route. A tap on
 * any other marker opens its VR link in VR720WebViewActivity. If that marker has no link, the map
 * zooms in on the coordinates in its extra info and requests VR data there.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.bravotor.hd_streetviewmap.ui.activity.VR720WebViewActivity;

import java.math.BigDecimal;

public final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    public final MapFragment fragment;

    public MarkerClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MapFragment fragment = this.fragment;
        Intent intent;
        boolean result = false;

        // This is an identity comparison, so only the exact start-marker instance takes the route
        // branch.
        if (marker == this.fragment.startMarker) {
            final String latitudeText = BigDecimal.valueOf(fragment.targetLatLng.latitude).toPlainString();
            final String longitudeText = BigDecimal.valueOf(fragment.targetLatLng.longitude).toPlainString();

            HttpLifecycleManager.register(fragment);
            Log.d("开始规划路线","开始规划路线" + latitudeText +"lng=" + longitudeText);
            // RoutePlanCallback uses the reply's location as the route end and the fragment's
            // lastLatLng as the start.
            fragment.reverseGeocode(latitudeText, longitudeText, 0, new RoutePlanCallback(fragment));
            result = true;
        } else {
            final BaseBundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                final String vrLink = extraInfo.getString("vrLink");
                // A non-empty vrLink takes priority; a missing or empty link falls through to the
                // zoom branch.
                if (!TextUtils.isEmpty(vrLink)) {
                    intent = new Intent(fragment.getContext(), VR720WebViewActivity.class);
                    intent.putExtra("url", vrLink);
                    fragment.startActivity(intent);
                } else {
                    // getDouble yields 0.0 for an absent key, so only an explicit -1 in either
                    // coordinate stops the zoom.
                    final double lat = extraInfo.getDouble("latitude");
                    final double lng = extraInfo.getDouble("longitude");

                    if (lat == -1 || lng == -1) return result;

                    final MapStatus.Builder builder = new MapStatus.Builder();
                    // Zoom rises by two below level 20 and is otherwise set to 21. For example, 15
                    // becomes 17, 19 becomes 21, and 20 or above becomes 21.
                    if (fragment.zoomLevel < 20) {
                        fragment.zoomLevel = fragment.zoomLevel + 2;
                    } else {
                        fragment.zoomLevel = 21;
                    }
                    builder.zoom(fragment.zoomLevel);
                    builder.target(new LatLng(lat, lng));
                    fragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    // VR data is requested at the new level right away, without waiting for the
                    // camera animation to finish.
                    fragment.requestVrData(lat, lng, fragment.zoomLevel);
                }
            }
        }
        // Only the start-marker branch sets true; every other path, including the early return,
        // gives false.
        return result;
    }
}

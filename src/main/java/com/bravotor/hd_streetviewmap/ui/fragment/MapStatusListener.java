/*
 * Reacts to map camera changes for a MapFragment. When a move starts, it cancels street-image
 * requests tagged GET_STREET_IMG and hides the street-view panel. While the zoom changes, it
 * tracks the integer zoom level and schedules a task at levels 7, 13 and 19. When a move ends, it
 * records the centre and zoom and picks an action by vrRequestMode: mode 1 fetches a street image
 * at the centre's Mercator coordinates, mode -1 requests VR data. It then always passes the centre
 * to updateLocation.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.util.Log;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.hjq.http.EasyHttp;

import java.math.BigDecimal;

import geo.CoordinateConverter;
import app.tasks.PostedTask;

public final class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    public final MapFragment fragment;

    public MapStatusListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public final void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        Log.d("MapFragment", "地图正在滑动onMapStatusChangeStart: " + reason);

        // Cancelling by tag abandons the fetch made for the previous centre before the map moves
        // on.
        EasyHttp.cancelByTag("GET_STREET_IMG");
        Log.d("HTTP_CANCEL", "主动取消先前的请求");

        fragment.binding.mapStreetView.setVisibility(View.GONE);
    }

    @Override
    public final void onMapStatusChange(MapStatus mapStatus) {
        MapFragment mapFragment = this.fragment;
        // Zoom is truncated to int, so only a change of whole level counts. For example, 12.4 to
        // 12.8 does nothing, while 12.8 to 13.1 stores 13 and schedules the task.
        if (mapFragment.zoomLevel != ((int) mapStatus.zoom)) {
            Log.d("BaiduMap", "地图层级正在发生变化: " + mapStatus.zoom);
            this.fragment.zoomLevel = (int) mapStatus.zoom;
            if (Integer.valueOf(this.fragment.zoomLevel).equals(7) || Integer.valueOf(this.fragment.zoomLevel).equals(13) || Integer.valueOf(this.fragment.zoomLevel).equals(19)) {
                // The task runs 300 ms later through the root view's message queue.
                fragment.binding.getRoot().postDelayed(new PostedTask(this, 20), 300L);
            }
        }
    }

    @Override
    public final void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        MapFragment mapFragment = this.fragment;
        mapFragment.centerLatLng = latLng;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        float zoom = mapStatus.zoom;
        // The final zoom is stored truncated, and the same truncated value goes to requestVrData.
        mapFragment.zoomLevel = (int) zoom;
        if (mapFragment.vrRequestMode == 1) {
            Log.d("BaiduMap", "中心点坐标: " + latitude + ", " + longitude);

            // toMercator takes longitude first. toPlainString keeps large values out of exponent
            // form, so 1.2E7 is printed as 12000000.
            double[] mercator = CoordinateConverter.toMercator(longitude, latitude);
            Log.d("BaiduMap", "中心点坐标mer: " + BigDecimal.valueOf(mercator[0]).toPlainString() + ", " + BigDecimal.valueOf(mercator[1]).toPlainString());


            mapFragment.fetchStreetImage(BigDecimal.valueOf(mercator[0]).toPlainString(), BigDecimal.valueOf(mercator[1]).toPlainString(), fragment.getViewLifecycleOwner());
        } else if (mapFragment.vrRequestMode == -1) {
            mapFragment.requestVrData(latitude, longitude, (int) zoom);
        }
        // updateLocation runs for every vrRequestMode, including modes other than 1 and -1, which
        // fetch nothing.
        fragment.updateLocation(BigDecimal.valueOf(latitude).toPlainString(), BigDecimal.valueOf(longitude).toPlainString());
    }
}

/*
 * Receives location results from the Baidu location SDK and, when the result is a GPS or network
 * fix, puts it on the MapFragment's my-location layer. It reads the fragment's map fields on every
 * call, so it does nothing once they are gone.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MyLocationData;

/**
 * Shows the location SDK's fix (already in the map's bd09ll) on the map's my-location layer.
 */
public final class BdLocationListener extends BDAbstractLocationListener {
    public final MapFragment fragment;

    public BdLocationListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // 地图已销毁或没有定位结果时不处理
        if (location == null || fragment.mapView == null || fragment.baiduMap == null) return;
        // Only GPS and network fix types count as a position. Any other type is logged with its
        // code and dropped, so the map keeps its last shown location.
        int type = location.getLocType();
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation) {
            Log.d("MapFragment", "定位失败，类型：" + type);
            return;
        }
        // The fix's radius is passed as the accuracy of the location layer.
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        fragment.baiduMap.setMyLocationData(data);
    }
}

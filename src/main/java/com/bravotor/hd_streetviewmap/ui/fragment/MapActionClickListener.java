/*
 * Handles taps on the map page's action views. Each instance serves one view, chosen by kind, and
 * reads or writes the MapFragment's shared fields: the street-view URL, the city, the marker, the
 * target point and vrRequestMode. Any kind other than 0 to 3 does nothing.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.ui.activity.SearchActivity;
import com.bravotor.hd_streetviewmap.ui.activity.StreetViewActivity;

/**
 * Taps on the map page's views: 0 street-view preview, 1 search box, 2 mark the map centre,
 * 3 the map-type picker's backdrop.
 */
public final class MapActionClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    public final int kind;

    public MapActionClickListener(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: // 打开街景全景
                // The URL is filled in elsewhere once street view is available. Until then the tap
                // does nothing.
                if (TextUtils.isEmpty(fragment.streetViewUrl)) return;
                Intent streetIntent = new Intent(fragment.getContext(), StreetViewActivity.class);
                streetIntent.putExtra("url", fragment.streetViewUrl);
                fragment.startActivity(streetIntent);
                break;
            case 1: // 搜索当前城市的地点，结果回到 MapFragmentCallback(2)
                Intent searchIntent = new Intent(fragment.getContext(), SearchActivity.class);
                searchIntent.putExtra("city", fragment.cityName);
                // Launched through the fragment's registered launcher, so the result comes back to
                // that launcher's callback, not to onActivityResult of the fragment.
                fragment.searchLauncher.launch(searchIntent);
                break;
            case 2: // 把地图中心标为终点，点这个标记开始规划路线
                // The target is the current camera centre, not the point that was tapped.
                fragment.targetLatLng = fragment.baiduMap.getMapStatus().target;
                // Removing the old marker first keeps at most one destination marker on the map.
                if (fragment.startMarker != null) fragment.startMarker.remove();
                // The flag view is inflated without a parent, only so that fromView can render it
                // into the marker's bitmap.
                View flag = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.activity_map_mark_flag, null);
                fragment.startMarker = (Marker) fragment.baiduMap.addOverlay(new MarkerOptions().position(fragment.targetLatLng)
                        .icon(BitmapDescriptorFactory.fromView(flag)).zIndex(9));
                fragment.binding.mapMark.setVisibility(View.GONE);
                break;
            case 3: // 关闭地图类型选择
                fragment.mapTypeView.setVisibility(View.GONE);
                fragment.resetUi();
                // -1 lets the delayed task and later camera stops request VR points again.
                fragment.vrRequestMode = -1;
                // The task checks vrRequestMode again when it runs 300 ms later. If another tool
                // is picked in that time, it sets a mode other than -1, and no VR request is made.
                fragment.binding.getRoot().postDelayed(new MapDelayedTask(fragment, 3), 300L);
                break;
        }
    }
}

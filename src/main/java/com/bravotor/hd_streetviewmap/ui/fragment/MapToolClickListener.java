/*
 * Handles taps on the map's tool bar. Each instance is bound to one tool's index and its icon and
 * label. Tapping a mode tool first calls resetUi to clear every other mode, then highlights this
 * tool and sets vrRequestMode to the tool's index, which the other map handlers read. The locate
 * tool is handled apart from the modes.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.bravotor.hd_streetviewmap.application.AppMmkvDictionary;
import com.bravotor.hd_streetviewmap.component.GradientTextView;
import com.bravotor.lib_base.config.PermissionCode;

import java.math.BigDecimal;

import app.ads.StorageHolder;
import geo.CoordinateConverter;

/**
 * A tap on a tool of the map's tool bar: 0 map-type picker, 1 street-view mode, 2 mark mode,
 * 3 locate me.
 */
public final class MapToolClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    /**
     * Indexes tabTitles and tabIconsSelected, so it must be within those arrays.
     */
    public final int toolIndex;
    public final ImageView icon;
    public final GradientTextView text;

    public MapToolClickListener(MapFragment fragment, int toolIndex, ImageView icon, GradientTextView text) {
        this.fragment = fragment;
        this.toolIndex = toolIndex;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        Log.d("MapFragment", "点击了工具: " + fragment.tabTitles[toolIndex]);
        // 定位只是一次动作，不切换模式
        if (toolIndex == 3) {
            if (fragment.hasPermission(PermissionCode.LOCATION_CODE)) {
                fragment.relocateToMine();
            } else {
                fragment.requestLocationPermission();
            }
            return;
        }
        fragment.resetUi();
        icon.setImageResource(fragment.tabIconsSelected[toolIndex]);
        text.setGradientColors("#FF00C3FF", "#FF0285FF");
        switch (toolIndex) {
            case 0: // 地图类型
                // Not -1, so camera stops make no VR request while the picker is open. The
                // picker's own handlers set -1 again.
                fragment.vrRequestMode = 0;
                fragment.mapTypeView.setVisibility(View.VISIBLE);
                break;
            case 1: // 街景
                fragment.vrRequestMode = 1;
                fragment.binding.mapStreetContainer.setVisibility(View.VISIBLE);
                // Opening street view stamps the current time as when messages were last read and
                // hides the unread dot.
                StorageHolder.storage.putLong(AppMmkvDictionary.KEY_READ_MESSAGES_TIME, System.currentTimeMillis());
                if (fragment.messageDot != null) fragment.messageDot.setVisibility(View.GONE);
                // 取当前中心点的街景，之后每次地图停下再取
                LatLng center = fragment.baiduMap.getMapStatus().target;
                // The converter takes longitude first.
                double[] mercator = CoordinateConverter.toMercator(center.longitude, center.latitude);
                // BigDecimal keeps Mercator values out of exponent form. For example, 12000000.0
                // would print as "1.2E7", and toPlainString gives "12000000".
                fragment.fetchStreetImage(BigDecimal.valueOf(mercator[0]).toPlainString(),
                        BigDecimal.valueOf(mercator[1]).toPlainString(), fragment.getViewLifecycleOwner());
                break;
            case 2: // 标记：点 mapMark 把中心点标为终点
                fragment.vrRequestMode = 2;
                // The mode only shows the mapMark view. The mark is placed when that view is
                // tapped, in MapActionClickListener kind 2.
                fragment.binding.mapMark.setVisibility(View.VISIBLE);
                break;
        }
    }
}

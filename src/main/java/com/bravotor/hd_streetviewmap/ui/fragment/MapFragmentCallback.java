/*
 * Holds the MapFragment's callbacks in one class. Each instance is registered for only the
 * interface its kind belongs to. onMapLoaded starts the location-permission flow, the dialog
 * buttons send the user to system settings, and the search result moves the map and suppresses the
 * next automatic relocation.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.baidu.mapapi.map.BaiduMap;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.dialog.GeneralInfoClickAction;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

/**
 * The map page's callbacks, by kind: 0 map loaded, 1 location settings (dialog button),
 * 2 search result, 3 app settings (dialog button).
 */
public final class MapFragmentCallback implements BaiduMap.OnMapLoadedCallback, GeneralInfoClickAction,
        ActivityResultCallback<ActivityResult> {
    public final MapFragment fragment;
    public final int kind;

    public MapFragmentCallback(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onMapLoaded() {
        Log.d("MapFragment", "地图加载完成");
        // 地图加载完成后检查定位权限，没有权限时申请
        fragment.permissionChecked = true;
        if (!fragment.hasPermission(PermissionCode.LOCATION_CODE)) {
            fragment.requestLocationPermission();
        }
    }

    @Override
    public void onDialogClick(GeneralInfoDialog dialog, View view) {
        dialog.dismiss();
        // Any kind other than 1 opens the app details page, which is how kind 3 is handled.
        if (kind == 1) {
            // 打开系统定位服务设置
            fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            // 打开应用详情设置页，去开启定位权限
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // fromParts builds a package: URI with this app's name, which the details screen needs
            // to show this app.
            intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // 搜索页选中地点后返回经纬度（地图坐标），地图移到该点
        Intent data = result.getData();
        // A cancelled search, or one that returns no data, leaves the map where it was.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        // If a coordinate extra is missing, it reads as 0.
        double lat = data.getDoubleExtra("lat", 0);
        double lng = data.getDoubleExtra("lng", 0);
        // 回到页面时不再重新定位，免得盖掉搜索结果
        fragment.needRelocate = false;
        fragment.moveToLocation(new double[]{lat, lng});
    }
}

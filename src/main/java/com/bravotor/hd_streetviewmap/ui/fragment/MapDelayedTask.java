/*
 * Runs the map page's delayed work on the fragment after a delay, posted to the fragment's root
 * view by the click handlers. Every kind first checks mapView, so tasks still queued after the
 * view is destroyed do nothing.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

/**
 * The map page's delayed tasks, by kind: 3 refresh the VR points after a map-type change,
 * 4 locate once location has started, 5 end the one-time location of review mode.
 */
public final class MapDelayedTask implements Runnable {
    public final MapFragment fragment;
    public final int kind;

    public MapDelayedTask(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 页面已销毁时不再执行
        if (fragment.mapView == null) return;
        switch (kind) {
            case 3:
                // resetUi 清掉了地图上的点位，按当前中心重新请求
                if (fragment.centerLatLng != null && fragment.zoomLevel > 0 && fragment.vrRequestMode == -1) {
                    // All three conditions are needed: no centre or a zoom of 0 means the camera
                    // has not settled yet, and a mode other than -1 means another tool took over
                    // during the delay.
                    fragment.requestVrData(fragment.centerLatLng.latitude, fragment.centerLatLng.longitude, fragment.zoomLevel);
                }
                break;
            case 4:
                // 回到页面时定位到我的位置，needRelocate 为 false 时跳过一次
                if (fragment.needRelocate) fragment.relocateToMine();
                // Resetting to true makes the skip last for one run only. For example, after a
                // search result sets it to false, this run keeps the searched spot and the next
                // run relocates again.
                fragment.needRelocate = true;
                break;
            case 5:
                fragment.stopLocation();
                break;
        }
    }
}

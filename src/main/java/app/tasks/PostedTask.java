/*
 * run picks one action by kind and casts target to the type that kind expects. A posted task must
 * therefore pair kind and target correctly, or ClassCastException is thrown when it runs. Toast
 * work shares ToastHelper's lock and static toast. The two ad kinds go through
 * AdManagerHolder.manager with a PageChangeDispatcher built from the target. Kind 15 also writes a
 * stored flag, and unknown kinds do nothing.
 */
package app.tasks;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.bravotor.hd_streetviewmap.databinding.ActivityMainBinding;
import com.bravotor.hd_streetviewmap.ui.activity.PageChangeDispatcher;
import com.bravotor.hd_streetviewmap.ui.activity.TabController;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;

import app.ads.AdManagerHolder;
import app.ads.ToastHelper;
import storage.AppStorage;

import com.baidu.mapapi.map.MapStatus;
import com.bravotor.hd_streetviewmap.ui.fragment.MapFragment;
import com.bravotor.hd_streetviewmap.ui.fragment.MapStatusListener;

/**
 * The app's posted tasks, by kind: 2 shows a toast with the target view, 3 shows the target
 * ToastHelper's hint window, 14 shows the interstitial when the map tab is selected, 15
 * drops the cloud-phone page a minute after it loaded, 18 shows the interstitial on the VR page,
 * 19 ticks the VIP page's countdown, 20 refreshes the VR points of the target
 * MapStatusListener's map.
 */
public final class PostedTask implements Runnable {
    /**
     * Its type depends on kind: a View, a ToastHelper, a TabController, a VipPayActivity, a
     * MapStatusListener, or whatever PageChangeDispatcher takes.
     */
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Only one custom toast is up at a time.
                synchronized (ToastHelper.lock) {
                    // ToastHelper.toast is read, cancelled and replaced under one lock, so the
                    // cancel always reaches the toast stored last.
                    if (ToastHelper.toast != null) {
                        ToastHelper.toast.cancel();
                    }
                    Toast toast = new Toast(ToastHelper.appContext);
                    // target must be the View to show, and ToastHelper.appContext must be set
                    // before this runs.
                    toast.setView((View) target);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    ToastHelper.toast = toast;
                    toast.show();
                }
                return;
            case 3:
                ToastHelper helper = (ToastHelper) target;
                // With no window yet, nothing is shown.
                if (helper.mEasyWindow != null) {
                    helper.mEasyWindow.show();
                }
                return;
            case 14:
                // The dispatcher gets the target with 0 here and with 2 in kind 18; the third
                // argument is null.
                AdManagerHolder.manager.showAd("zs_ad_key_2", new PageChangeDispatcher(target, 0), null);
                return;
            case 15: {
                // The page has done its work: it is removed, and the stored flag keeps
                // loadUnicomCloudPhone from loading it again.
                ActivityMainBinding binding = ((TabController) target).activity.binding;
                // Only the first child is treated as the WebView; it is detached from the box
                // before it is destroyed.
                if (binding.frameWebBox.getChildCount() != 0) {
                    WebView webView = (WebView) binding.frameWebBox.getChildAt(0);
                    binding.frameWebBox.removeAllViews();
                    webView.destroy();
                }
                // Written even when the box was already empty.
                AppStorage.preferences.putBoolean("KEY_LOAD_UNICOM_CLOUD_PHONE", true);
                return;
            }
            case 18:
                AdManagerHolder.manager.showAd("zs_ad_key_2", new PageChangeDispatcher(target, 2), null);
                return;
            // target must be a VipPayActivity.
            case 19:
                ((VipPayActivity) target).updateCountdown();
                return;
            case 20: {
                // 缩放跨过聚合层级时，按地图当前中心和层级刷新VR点位
                MapFragment fragment = ((MapStatusListener) target).fragment;
                // Returns without a request when the map view is gone or vrRequestMode is anything
                // but -1.
                if (fragment.mapView == null || fragment.vrRequestMode != -1) return;
                MapStatus status = fragment.baiduMap.getMapStatus();
                // Uses the fragment's stored zoomLevel, not the zoom in the map status.
                fragment.requestVrData(status.target.latitude, status.target.longitude, fragment.zoomLevel);
                return;
            }
            // Other kinds do nothing.
            default:
        }
    }
}

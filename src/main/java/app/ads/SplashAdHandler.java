/*
 * Handles the callbacks of one splash ad. When the ad shows, it reports a show event, with the
 * eCPM when available, and opens the VIP hint through the shared AdManager. When it closes, it
 * logs the close type, updates the counters, resets AdManager's showing flag and last event id,
 * queues a task on the container, and calls the host's proceed. The stats, record and AdManager
 * state changed here are shared with the other ad handlers.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;
import app.tasks.ViewPostedTask;

public final class SplashAdHandler implements CSJSplashAd.SplashAdListener {

    public final BaseActivity activity;
    public final String placementId;
    public final AdManager adHost;

    public final AdCounter stats;
    public final AdRecord record;
    public final SplashHost listener;
    public final ViewGroup container;

    public SplashAdHandler(
            AdCounter stats,
            AdRecord record,
            ViewGroup container,
            AdManager adHost,
            SplashHost listener,
            BaseActivity activity,
            String placementId
    ) {
        this.adHost = adHost;

        this.listener = listener;
        this.placementId = placementId;
        this.activity = activity;

        this.stats = stats;
        this.record = record;
        this.container = container;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd splashAd) {
        Log.e("k0", "广告SDK 开屏广告点击");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
        // Only codes 1 to 3 get their own log text. Any other code logs as unknown and still runs
        // all the bookkeeping below.
        switch (closeType) {
            case 1:
                Log.e("k0", "广告SDK 开屏广告点击跳过");
                break;
            case 2:
                Log.e("k0", "广告SDK 开屏广告点击倒计时结束");
                break;
            case 3:
                Log.e("k0", "广告SDK 点击跳转");
                break;
            default:
                Log.e("k0", "广告SDK 未知的关闭类型：" + closeType);
                break;
        }

        stats.showTimes++;

        record.showCount++;
        record.lastShowTime = System.currentTimeMillis();

        // 重置展示状态
        adHost.adShowing.set(false);
        // This reset runs for every close type, so any close releases AdManager's showing state.
        adHost.lastShowAdEventId = "";

        if (container != null) {
            // The task gets this handler, the container and the value 5. View.post runs it later
            // on the UI thread, not inside this callback.
            container.post(new ViewPostedTask(this, container, 5));
        }
        // Proceed is called after the task is queued, so it runs before the task does.
        if (listener != null) {
            listener.proceed();
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd splashAd) {
        // The getters are checked for null before the reuse on the next line. For placement "7"
        // the event name becomes "ST_AdSw_Splash_7".
        if (splashAd.getMediationManager() != null && splashAd.getMediationManager().getShowEcpm() != null) {
            AdManager.reportEcpmInfo("ST_AdSw_Splash_" + placementId, splashAd.getMediationManager().getShowEcpm());
        } else {
            AdManager.reportSimpleEvent("ST_AdSw_Splash_" + placementId);
        }
        Log.e("k0", "广告SDK 开屏广告展示");

        this.adHost.showVipHint(this.activity, R.layout.base_dialog_open_vip_hint, this.listener);
    }
}

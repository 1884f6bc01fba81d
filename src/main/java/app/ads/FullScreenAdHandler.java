/*
 * Handles the callbacks of one full-screen video ad for a single placement. When the ad shows, it
 * reports a show event, with the eCPM when the mediation layer supplies one, and asks the shared
 * AdManager to open a VIP hint dialog. When the ad closes, it updates the show counters, sends a
 * delayed message to AdManager's main handler, closes the VIP window and lets the splash host
 * continue. The other callbacks only log.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

public final class FullScreenAdHandler implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final String placementId;
    public final BaseActivity activity;
    public final AdManager adHost;
    public final TTFullScreenVideoAd videoAd;

    public final SplashHost listener;
    public final AdRecord record;
    public final AdCounter stats;

    public FullScreenAdHandler(
            AdManager adHost,
            TTFullScreenVideoAd videoAd,
            String placementId,
            BaseActivity activity,
            SplashHost listener,
            AdCounter stats,
            AdRecord record
    ) {
        this.adHost = adHost;
        this.videoAd = videoAd;
        this.placementId = placementId;
        this.activity = activity;
        this.listener = listener;
        this.stats = stats;
        this.record = record;
    }

    @Override
    public void onAdShow() {
        // Both null checks are needed because the getters are called again on the next line. For
        // placement "101" the event name becomes "ST_AdSw_Interaction_101".
        if (videoAd.getMediationManager() != null && videoAd.getMediationManager().getShowEcpm() != null) {
            AdManager.reportEcpmInfo("ST_AdSw_Interaction_" + placementId, videoAd.getMediationManager().getShowEcpm());
        } else {
            AdManager.reportSimpleEvent("ST_AdSw_Interaction_" + placementId);
        }

        Log.e("k0", "广告SDK 插屏广告展示");

        this.adHost.showVipHint(this.activity, R.layout.base_dialog_open_vip_hint, this.listener);
    }

    @Override
    public void onAdVideoBarClick() {
        Log.e("k0", "广告SDK 插屏广告点击");
    }

    @Override
    public void onAdClose() {
        Log.e("k0", "广告SDK 插屏广告关闭");
        // Shows are counted only here on close, so an ad that shows but never closes is not
        // counted.
        stats.showTimes++;


        record.showCount++;
        record.lastShowTime = System.currentTimeMillis();

        this.adHost.mainHandler.sendEmptyMessageDelayed(0, 800);
        this.adHost.dismissVipWindow();

        // With no host, the counters and the window still update, but nothing moves on.
        if (listener != null) {
            listener.proceed();
        }
    }

    @Override
    public void onVideoComplete() {
        Log.e("k0", "穿山甲广告生命周期 onVideoComplete：");
    }

    @Override
    public void onSkippedVideo() {
        Log.e("k0", "穿山甲广告生命周期 onSkippedVideo：");
    }

}

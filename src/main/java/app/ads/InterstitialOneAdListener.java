/*
 * Handles playback events of the first of two full-screen interstitial ads, reading scene,
 * counters, activity and host from the load listener that created it. Showing sets the manager's
 * interactionState1 to 3 and closing sets it to -9. After each change
 * AdManager.dispatchDualInterstitial is called, so the manager can act on the states of both slots
 * together. Click, completion and skip are only logged.
 */
package app.ads;

import android.util.Log;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialOneAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final InterstitialOneLoadListener parent;
    public final TTFullScreenVideoAd ad;

    public InterstitialOneAdListener(InterstitialOneLoadListener outer, TTFullScreenVideoAd ad) {
        this.parent = outer;
        this.ad = ad;
    }

    @Override
    public void onAdVideoBarClick() {
        Log.e("k0", "穿山甲广告生命周期 双插屏广告一号 onAdVideoBarClick：");
    }

    @Override
    public void onAdShow() {
        // 上报展示事件
        if (ad.getMediationManager() != null
                && ad.getMediationManager().getShowEcpm() != null) {
            // When a mediation eCPM is available the show is reported with it, otherwise as a
            // plain event; scene "map" gives the name ST_AdSw_MuInter1_map.
            AdManager.reportEcpmInfo("ST_AdSw_MuInter1_" + parent.scene, ad.getMediationManager().getShowEcpm());
        } else {
            AdManager.reportSimpleEvent("ST_AdSw_MuInter1_" + parent.scene);
        }
        Log.e("k0", "穿山甲广告生命周期 双插屏广告一号 onAdShow：");
        parent.manager.interactionState1 = 3;
        AdManager.dispatchDualInterstitial(parent.manager, parent.activity, parent.adStat, parent.callback);
    }

    @Override
    public void onAdClose() {
        Log.e("k0", "穿山甲广告生命周期 双插屏广告一号 onAdClose：");
        // Both counters are optional and null-guarded. lastShowTime is in epoch milliseconds.
        if (parent.adStat != null) {
            AdCounter s = parent.adStat;
            s.showTimes++;
        }
        if (parent.stat != null) {
            AdRecord r = parent.stat;
            r.showCount++;
            r.lastShowTime = System.currentTimeMillis();
        }
        // Set before dispatching, so the manager handed to dispatchDualInterstitial already marks
        // this slot as closed.
        parent.manager.interactionState1 = -9;
        AdManager.dispatchDualInterstitial(parent.manager, parent.activity, parent.adStat, parent.callback);
    }

    @Override
    public void onVideoComplete() {
        Log.e("k0", "穿山甲广告生命周期 双插屏广告一号 onVideoComplete：");
    }

    @Override
    public void onSkippedVideo() {
        Log.e("k0", "穿山甲广告生命周期 双插屏广告一号 onSkippedVideo：");
    }
}

/*
 * Receives load results for the first of two full-screen interstitials and keeps the context that
 * InterstitialOneAdListener later reads. A load error reports the slot tag with its code, sets
 * interactionState1 to -1 and dispatches. A cached ad gets its interaction listener, is stored as
 * firstFullScreenAd, sets the state to 1 and dispatches. The load callback and the no-argument
 * cached callback only log.
 */
package app.ads;

import android.util.Log;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;
import com.bravotor.lib_base.base.BaseActivity;

public final class InterstitialOneLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdManager manager;
    public final String tag;
    public final BaseActivity activity;
    public final AdCounter adStat;
    public final SplashHost callback;
    public final String scene;
    public final AdRecord stat;

    public InterstitialOneLoadListener(AdCounter adStat, AdRecord adr, AdManager mgr,
                                       SplashHost cb, BaseActivity ctx, String slot, String sc) {
        this.manager = mgr;
        this.tag = slot;
        this.activity = ctx;
        this.adStat = adStat;
        this.callback = cb;
        this.scene = sc;
        this.stat = adr;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("k0", "广告SDK 双插屏广告一号 加载失败：" + code + "----" + message);
        AdManager.onSlotError(manager, tag, code);
        manager.interactionState1 = -1;
        AdManager.dispatchDualInterstitial(manager, activity, adStat, callback);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.e("k0", "广告SDK 双插屏广告一号 加载成功：");
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.e("k0", "广告SDK 双插屏广告一号 缓存成功1：");
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.e("k0", "广告SDK 双插屏广告一号 缓存成功2：");
        // The interaction listener is attached before the ad is stored and dispatched, so if the
        // dispatch shows the ad, its show and close events are already handled.
        ad.setFullScreenVideoAdInteractionListener(new InterstitialOneAdListener(this, ad));
        manager.firstFullScreenAd = ad;
        manager.interactionState1 = 1;
        AdManager.dispatchDualInterstitial(manager, activity, adStat, callback);
    }
}

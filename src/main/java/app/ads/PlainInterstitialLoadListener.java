/*
 * Loads a single full-screen interstitial and shows it as soon as its video is cached. Later
 * playback events go to a FullScreenAdHandler built from the same context. On a load error it
 * reports the slot, clears the manager's showing flag and last event id, and lets the host
 * proceed, so a page waiting on the ad is not blocked.
 */
package app.ads;

import android.util.Log;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;
import com.bravotor.lib_base.base.BaseActivity;

public final class PlainInterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdManager manager;
    public final String tag;
    public final SplashHost callback;
    public final BaseActivity activity;
    public final String scene;
    public final AdCounter adStat;
    public final AdRecord stat;

    public PlainInterstitialLoadListener(AdCounter adStat, AdRecord stat, AdManager mgr,
                                         SplashHost cb, BaseActivity ctx, String slot, String sc) {
        this.manager = mgr;
        this.tag = slot;
        this.callback = cb;
        this.activity = ctx;
        this.scene = sc;
        this.adStat = adStat;
        this.stat = stat;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("k0", "广告SDK 插屏广告加载失败：" + code + "----" + message);
        AdManager.onSlotError(manager, tag, code);
        manager.adShowing.set(false);
        manager.lastShowAdEventId = "";
        // The host is optional; with null, nothing is waiting on this ad.
        if (callback != null) {
            callback.proceed();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.e("k0", "广告SDK 插屏广告加载成功：");
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.e("k0", "广告SDK 插屏广告缓存成功1：");
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.e("k0", "广告SDK 插屏广告缓存成功2：");
        ad.setFullScreenVideoAdInteractionListener(
                new FullScreenAdHandler(manager, ad, scene, activity, callback, adStat, stat));
        // Shown only after the handler is attached, so the show and close events from this call
        // reach it.
        ad.showFullScreenVideoAd(activity);
    }
}

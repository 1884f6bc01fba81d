/*
 * Mirrors DualSplashLoadListener1 for the second splash ad, writing secondSplashAd and
 * splashState2 on the shared AdManager. A load sets the state to 1, and a load or render failure
 * nulls the ad and sets the state to -1. Each of these calls AdManager.dispatchDualSplash with the
 * stored activity, counter, container and host page. A render success attaches
 * DualSplashAdListener2, which later moves the state on through the same fields.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

/**
 * 双开屏广告2的加载监听器。
 */
public final class DualSplashLoadListener2 implements TTAdNative.CSJSplashAdListener {
    public final BaseActivity activity;
    public final AdManager manager;
    public final ViewGroup container;
    /**
     * counter and stat may be null; DualSplashAdListener2 checks both before updating them.
     */
    public final AdCounter counter;
    public final AdRecord stat;
    public final SplashHost hostPage;
    /**
     * eventId becomes the suffix of the ST_AdSw_MuSp2_ events reported when the ad shows.
     */
    public final String eventId;

    public DualSplashLoadListener2(AdCounter counter,
                                   AdRecord statData,
                                   ViewGroup container,
                                   AdManager manager,
                                   SplashHost hostPage,
                                   BaseActivity activity,
                                   String eventId) {
        this.manager = manager;
        this.activity = activity;
        this.counter = counter;
        this.container = container;
        this.hostPage = hostPage;
        this.eventId = eventId;
        this.stat = statData;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        Log.e("k0","广告SDK 双开屏广告2加载成功");
        // The ad is written before the state so that dispatch sees both in place.
        manager.secondSplashAd = csjSplashAd;
        manager.splashState2 = 1;
        AdManager.dispatchDualSplash(manager,
                activity, counter, container, hostPage);
    }

    @Override
    public void onSplashLoadFail(CSJAdError adError) {
        Log.e("k0","广告SDK 双开屏广告2加载失败"+ adError.getCode() + "," + adError.getMsg());
        // The ad is nulled together with the -1 state, so no earlier ad stays paired with the
        // failure.
        manager.secondSplashAd = null;
        manager.splashState2 = -1;
        AdManager.dispatchDualSplash(manager,
                activity, counter, container, hostPage);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd adSource) {
        Log.e("k0","广告SDK 双开屏广告2渲染成功，在此展示广告");
        // Rendering does not dispatch; the state stays 1 until onSplashAdShow sets it to 3.
        adSource.setSplashAdListener(new DualSplashAdListener2(this, adSource));// 该广告的开屏监听
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd adSource, CSJAdError adError) {
        Log.e("k0","广告SDK 双开屏广告2渲染失败"+adError.getCode()+","+adError.getMsg());
        manager.secondSplashAd = null;
        // Handled the same way as a load failure: the ad is nulled, the state set to -1, then
        // dispatch.
        manager.splashState2 = -1;
        AdManager.dispatchDualSplash(manager,
                activity, counter, container, hostPage);
    }
}

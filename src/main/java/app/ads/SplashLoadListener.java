/*
 * Drives a single splash ad from load to display inside the given container. A successful load
 * makes the container visible and renders the ad into it. A successful render attaches a
 * SplashAdHandler carrying the same counters, host and event id for the ad's later events. Either
 * failure posts a ClearViewTask to the container, resets the manager's showing flag and last event
 * id, and calls the host's proceed so startup can go on.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;
import com.bravotor.lib_base.base.BaseActivity;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final AdManager manager;
    public final ViewGroup container;
    public final SplashHost callback;
    public final BaseActivity activity;
    public final String eventId;
    public final AdCounter adStat;
    public final AdRecord stat;

    public SplashLoadListener(AdCounter adStat, AdRecord stat, ViewGroup adContainer,
                              AdManager mgr, SplashHost cb, BaseActivity ctx, String eventId) {
        this.manager = mgr;
        this.container = adContainer;
        this.callback = cb;
        this.activity = ctx;
        this.eventId = eventId;
        this.adStat = adStat;
        this.stat = stat;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        Log.e("k0", "广告SDK 单开屏广告加载成功");
        ViewGroup frameLayout = this.container;
        // Made visible before showSplashView so the rendered splash is not hidden.
        frameLayout.setVisibility(View.VISIBLE);
        csjSplashAd.showSplashView(frameLayout);
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        Log.e("k0", "广告SDK 单开屏广告加载失败：" + csjAdError.getCode() + "--" + csjAdError.getMsg());
        ViewGroup v = this.container;
        if (v != null) {
            // View.post queues the clearing on the UI thread instead of running it here, so the
            // view changes happen on that thread whichever thread delivers this callback.
            v.post(new ClearViewTask(this, v, 0));
        }
        manager.adShowing.set(false);
        manager.lastShowAdEventId = "";
        if (callback != null) {
            callback.proceed();
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        Log.e("k0", "广告SDK 单开屏广告渲染成功，在此展示广告");
        csjSplashAd.setSplashAdListener(new SplashAdHandler(
                adStat, stat, container, manager, callback, activity, eventId));
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        Log.e("k0", "广告SDK 单开屏广告渲染失败：" + csjAdError.getCode() + "----" + csjAdError.getMsg());
        ViewGroup cont = this.container;
        if (cont != null) {
            // Variant 1 marks a render failure; the task then takes the same steps as for a load
            // failure.
            cont.post(new ClearViewTask(this, cont, 1));
        }
        manager.adShowing.set(false);
        manager.lastShowAdEventId = "";
        if (callback != null) {
            callback.proceed();
        }
    }
}

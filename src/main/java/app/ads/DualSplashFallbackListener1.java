/*
 * Stands between the SDK and DualSplashLoadListener1 for the first dual splash slot. Load and
 * render successes pass straight through to the loader. A load or render failure instead calls
 * AdManager.loadCsjSplash with the stored slot id and size, and passes the loader, not this
 * instance, as the receiver. This listener is therefore not handed to that second request.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * 双开屏广告1的兜底监听器：加载或渲染失败时启用兜底开屏。
 */
public final class DualSplashFallbackListener1 implements TTAdNative.CSJSplashAdListener {
    public final AdManager manager;
    public final DualSplashLoadListener1 loader;
    public final BaseActivity activity;
    /**
     * Width, height and slotId are held only so a failed request can be repeated with the same
     * parameters.
     */
    public final int width;
    public final int height;
    public final String slotId;

    public DualSplashFallbackListener1(AdManager manager,
                                       DualSplashLoadListener1 dualSplashLoadListener,
                                       BaseActivity hostActivity,
                                       String subChannelId,
                                       int width,
                                       int height) {
        this.manager = manager;
        this.loader = dualSplashLoadListener;
        this.activity = hostActivity;
        this.slotId = subChannelId;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        loader.onSplashLoadSuccess(csjSplashAd);// 加载成功后返回
    }

    @Override
    public void onSplashLoadFail(CSJAdError adError) {
        // adError is dereferenced for the log, so this path needs a non-null error from the SDK.
        Log.e("k0","广告SDK 单开屏广告1加载失败，启用兜底开屏："+adError.getCode()+"----"+adError.getMsg());
        AdManager.loadCsjSplash(manager, activity, slotId, width, height, loader);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd adSource) {
        loader.onSplashRenderSuccess(adSource);// 渲染成功后返回
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd adSource, CSJAdError adError) {
        Log.e("k0","广告SDK 单开屏广告1渲染失败，启用兜底开屏："+adError.getCode()+"----"+adError.getMsg());
        // A render failure takes the same retry as a load failure; the failed adSource is not
        // kept.
        AdManager.loadCsjSplash(manager, activity, slotId, width, height, loader);
    }
}

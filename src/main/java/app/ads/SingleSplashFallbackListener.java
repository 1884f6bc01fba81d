/*
 * Wraps a SplashLoadListener for the single splash flow. Load and render successes are handed on
 * unchanged. Either kind of failure asks AdManager.loadCsjSplash to request again with the same
 * slot id, width and height, and passes the outer callback rather than this wrapper. No state is
 * held besides the constructor arguments.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * 单开屏广告的兜底监听器：加载或渲染失败时启用兜底开屏，成功时转发给外层。
 */
public final class SingleSplashFallbackListener implements TTAdNative.CSJSplashAdListener {
    // 最外层的观察者
    public final SplashLoadListener callback;
    public final AdManager manager;
    /**
     * slotId, width and height are used only to repeat the request after a failure.
     */
    public final String slotId;
    public final int width;
    public final int height;
    public final BaseActivity activity;

    public SingleSplashFallbackListener(AdManager manager,
                                        SplashLoadListener callback,
                                        BaseActivity activity,
                                        String subChannel,
                                        int width,
                                        int height) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.slotId = subChannel;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        // The SDK's ad object is passed on unchanged; this wrapper records nothing about it.
        callback.onSplashLoadSuccess(ad);// 直接转发给外层
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Log.e("k0","广告SDK 单开屏广告加载失败，启用兜底开屏："+error.getCode()+"--"+error.getMsg());
        // error is read for logging, so a null error would throw before the retry is made.
        AdManager.loadCsjSplash(manager, activity, slotId, width, height, callback);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        callback.onSplashRenderSuccess(ad);// 直接转发给外层
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Log.e("k0","广告SDK 单开屏广告渲染失败，启用兜底开屏："+error.getCode()+"----"+error.getMsg());
        // The render failure path matches the load failure path; the failed ad is not passed on.
        AdManager.loadCsjSplash(manager, activity, slotId, width, height, callback);
    }
}

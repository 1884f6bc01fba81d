/*
 * Sets the shared AdManager's fastStartActive flag from the splash's quick start request. It then
 * always moves the splash on to requestAdConfig, whose answer AdConfigListener handles.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdManagerHolder;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetQuickStartApi;

import java.util.Objects;

class QuickStartListener implements OnHttpListener<GetQuickStartApi.GetQuickStartBean> {
    /**
     * The splash passed to requestAdConfig from both callbacks.
     */
    final BaseSplashActivity activity;

    public QuickStartListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A non-200 code leaves fastStartActive unchanged. Missing data forces it to false, and only
     * the value "1" makes it true.
     */
    @Override
    public void onHttpSuccess(@NonNull GetQuickStartApi.GetQuickStartBean getQuickStartBean) {
        Log.d("BaseSplashActivity", "getQuickStartPromotion 接口请求成功：" + (new Gson()).toJson(getQuickStartBean));
        if (getQuickStartBean.getCode() == 200) {
            try {
                // A null data throws here and the catch forces false; "0", "true" or a null value
                // also give false.
                String value = getQuickStartBean.getData().getValue();
                AdManagerHolder.manager.fastStartActive = Objects.equals(value, "1");
            } catch (Exception e) {
                AdManagerHolder.manager.fastStartActive = false;
            }
        }

        // Ad config is requested on both success and failure, so the chain always continues unless
        // the page has stopped.
        BaseSplashActivity.requestAdConfig(this.activity);
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "getQuickStartPromotion 接口请求失败：" + throwable.getMessage());
        // A failed request turns quick start off, unlike a non-200 answer, which leaves the flag
        // as it was.
        AdManagerHolder.manager.fastStartActive = false;
        throwable.printStackTrace();
        BaseSplashActivity.requestAdConfig(this.activity);
    }
}

/*
 * Takes the version-check reply, logs it as JSON, and turns MyBaseConfig's in-memory review flag
 * on when reviewStatus is 1; nothing here turns it off or moves the splash flow on.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetVersionApi;

import java.util.Objects;

class VersionListener implements OnHttpListener<GetVersionApi.GetVersionBean> {
    final BaseSplashActivity activity;

    public VersionListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull GetVersionApi.GetVersionBean getVersionBean) {
        Log.d("BaseSplashActivity", "onGetVersion 接口请求成功：" + (new Gson()).toJson(getVersionBean));

        // Null data or any other exception is ignored. Review status is only ever set to true
        // here, so a status other than 1 leaves an earlier true unchanged.
        try {
            // reviewStatus is a boxed Integer, so Objects.equals reads a null status as not under
            // review without unboxing.
            if (Objects.equals(getVersionBean.getData().getReviewStatus(), 1)) {
                MyBaseConfig.setIsReviewStatus(true);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // A failed request only logs, so the review flag keeps its current value.
        Log.d("BaseSplashActivity", "onGetVersion 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
    }
}

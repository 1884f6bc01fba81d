/*
 * Handles the splash's guest login, the first request of the splash chain. Success sends the
 * splash's other requests, each tagged BaseSplashActivity and bound to the application lifecycle
 * rather than the page. Their listeners write settings to CacheStore.kv or the AdManager. Failure
 * reports the login to the crash report and still continues with quick start, so ad config and
 * onAdSdkInitialized are reached either way.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import storage.CacheStore;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetCheckWhiteUserApi;
import com.bravotor.lib_base.data.net.api.GetLauncherVipApi;
import com.bravotor.lib_base.data.net.api.GetMaxRequestPromotionApi;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;

import app.common.CrashReportUtils;

/**
 * On success the guest token is stored first. Then quick start leads on to ad config, four
 * independent requests are sent, and user info starts with count 1.
 */
class SilentLoginListener implements OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean> {
    final BaseSplashActivity activity;
    /**
     * The login request itself, kept only to be serialized into the crash report when the login
     * fails.
     */
    final PostSilenceLoginApi loginApi;

    public SilentLoginListener(BaseSplashActivity activity, PostSilenceLoginApi loginApi) {
        this.activity = activity;
        this.loginApi = loginApi;
    }

    @Override
    public void onHttpSuccess(@NonNull PostSilenceLoginApi.PostSilenceLoginBean postSilenceLoginBean) {
        Log.d("BaseSplashActivity", "游客静默登录 接口请求成功：" + (new Gson()).toJson(postSilenceLoginBean));
        // Stored before any follow-up request is sent, so every later request goes out after the
        // guest token is in place.
        MyBaseConfig.setGuestToken(postSilenceLoginBean.getToken());
        BaseSplashActivity.requestQuickStart(this.activity);
        // Each request is guarded separately. requestQuickStart and refreshUserInfo check
        // isStopped themselves.
        if (!this.activity.isStopped) {
            // Bound to the application lifecycle, so closing the splash does not drop these
            // answers; isStopped is only checked before each request is sent.
            EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity").api(new GetLauncherVipApi(MyBaseConfig.getVersionName())).request(new LauncherVipListener(this.activity));
        }

        if (!this.activity.isStopped) {
            EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity").api(new GetMaxRequestPromotionApi(MyBaseConfig.getVersionName())).request(new MaxRequestPromotionListener(this.activity));
        }

        if (!this.activity.isStopped) {
            // The cached device id, read at send time.
            String did = CacheStore.kv.getString("KEY_BASE_DID", "");
            EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity").api(new GetCheckWhiteUserApi(did)).request(new WhiteUserCheckListener(this.activity));
        }

        if (!this.activity.isStopped) {
            EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity").api(new GetVipItemsV2Api()).request(new VipItemsListener(this.activity));
        }

        // Count 1 is the first attempt of the splash's user info fetch.
        BaseSplashActivity.refreshUserInfo(this.activity, 1);
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "游客静默登录 接口请求失败：" + throwable.getMessage());
        // The login request is attached to the crash report. Only quick start continues from here,
        // so this path never fetches user info and isInitUserInfo stays false.
        CrashReportUtils.putUserData(this.activity, (new Gson()).toJson(this.loginApi));
        // The Exception is created here and reported, not thrown, so the splash chain goes on
        // below.
        CrashReportUtils.postCaughtException(new Exception("游客静默登录失败"));
        throwable.printStackTrace();
        BaseSplashActivity.requestQuickStart(this.activity);
    }
}

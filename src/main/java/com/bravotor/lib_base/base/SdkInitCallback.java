/*
 * Handles the ad SDK start callback for the splash activity. On success it sets isInitAdSdk and
 * shows the splash ad only if user info is already initialized; otherwise it logs both flags. On
 * failure it logs the error and reports it to the crash reporter without changing activity state.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.common.CrashReportUtils;

public final class SdkInitCallback implements TTAdSdk.Callback {
    public final BaseSplashActivity activity;

    public SdkInitCallback(BaseSplashActivity baseSplashActivity) {
        this.activity = baseSplashActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
    public final void fail(int code, String message) {
        Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 初始化失败" + code + "--" + message);
        // Wrapping the code and message in a new Exception lets the crash reporter record them as
        // a caught exception.
        CrashReportUtils.postCaughtException(new Exception("广告SDK TTAdSdk.start 初始化失败" + code + "--" + message));
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
    public final void success() {
        Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 初始化成功");
        BaseSplashActivity baseSplashActivity = this.activity;
        // The flag is set before the check, so the activity records the SDK as ready even when the
        // ad is not shown yet.
        baseSplashActivity.isInitAdSdk = true;
        if (baseSplashActivity.isInitUserInfo) {
            baseSplashActivity.showSplashAd();
            return;
        }
        StringBuilder builder = new StringBuilder("广告SDK TTAdSdk.start isInitUserInfo=");
        builder.append(baseSplashActivity.isInitUserInfo);
        builder.append(",,isInitAdSdk=");
        builder.append(baseSplashActivity.isInitAdSdk);
        Log.e("BaseSplashActivity", builder.toString());
    }
}

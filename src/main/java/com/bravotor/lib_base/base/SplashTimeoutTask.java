/*
 * Timed splash-screen steps for BaseSplashActivity, chosen by kind. Kinds 0 and 2 start vest
 * config loading unless the activity has stopped. Kind 1 falls back to silent login. Other kinds
 * force the splash ad when ad SDK or user info init has not finished. Both fallbacks report the
 * timeout as a caught exception and log it.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import app.common.CrashReportUtils;

public final class SplashTimeoutTask implements Runnable {

    public final int kind;

    public final BaseSplashActivity activity;

    public SplashTimeoutTask(BaseSplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                // Config loading is skipped once the activity has stopped.
                if (!activity.isStopped) {
                    activity.initVestConfig();
                }
                return;
            case 1:
                if (!activity.isSplashPending) {
                    // The flag is set before silentLogin, so this fallback does nothing when the
                    // flag is already true.
                    activity.isSplashPending = true;
                    Exception exception = new Exception("AdSpark 初始化超时，补偿接口请求");
                    CrashReportUtils.postCaughtException(exception);
                    Log.e("BaseSplashActivity", "AdSpark 初始化超时，补偿接口请求");
                    activity.silentLogin();
                    return;
                }

                return;
            case 2:

                if (!activity.isStopped) {
                    activity.initVestConfig();
                }

                return;
            default:

                // showSplashAd runs from here only while the ad SDK or user info is not ready, so
                // a start without a callback or user info that never comes doesn't hold the splash.
                if (!activity.isInitAdSdk || !activity.isInitUserInfo) {
                    // isInitAdSdk is marked done even though the SDK callback never came.
                    activity.isInitAdSdk = true;
                    Exception exception = new Exception("广告SDK TTAdSdk.start 初始化超时，补偿接口请求");
                    CrashReportUtils.postCaughtException(exception);
                    Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 初始化超时，补偿接口请求");
                    activity.showSplashAd();
                }
        }
    }
}

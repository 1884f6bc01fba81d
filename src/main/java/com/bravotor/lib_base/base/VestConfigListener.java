/*
 * Turns the vest config reply into SDK setup for the splash screen. The ids are written to
 * CacheStore.kv first, and MyBaseConfig's getters read those same keys, so the AppLog and Umeng
 * calls below pick up the values just cached. Both SDK blocks are skipped once the activity has
 * stopped, and only the AppLog block posts SplashTimeoutTask step 1 on the activity's root view. A
 * network failure reposts SplashInitRunnable, built with this listener, after five seconds.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import callback.SdkCallback;
import storage.CacheStore;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.util.UriConstants;
import com.google.gson.Gson;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetAppVestConfigApi;
import misc.MultiHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;

import java.util.Objects;

/**
 * Vest config supplies the SDK ids, and afterwards AppLog and Umeng are initialised with them.
 */
class VestConfigListener implements OnHttpListener<GetAppVestConfigApi.GetAppVestConfigBean> {
    final BaseSplashActivity activity;

    public VestConfigListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull GetAppVestConfigApi.GetAppVestConfigBean getAppVestConfigBean) {
        Log.d("BaseSplashActivity", "initVestConfig 接口请求成功：" + new Gson().toJson(getAppVestConfigBean));
        // Each id is cached only when non-empty, so an empty field keeps the value cached earlier.
        if (Objects.equals(getAppVestConfigBean.getCode(), 200) && getAppVestConfigBean.getData() != null) {
            if (!TextUtils.isEmpty(getAppVestConfigBean.getData().getBuglyId())) {
                CacheStore.kv.putString("KEY_SDK_BUGLY_APPID", getAppVestConfigBean.getData().getBuglyId());
            }

            if (!TextUtils.isEmpty(getAppVestConfigBean.getData().getTtAdAppid())) {
                CacheStore.kv.putString("KEY_SDK_TTADSDK_APPID", getAppVestConfigBean.getData().getTtAdAppid());
            }

            if (!TextUtils.isEmpty(getAppVestConfigBean.getData().getAdSparkAppid())) {
                CacheStore.kv.putString("KEY_SDK_ADSPARK_APPID", getAppVestConfigBean.getData().getAdSparkAppid());
            }

            if (!TextUtils.isEmpty(getAppVestConfigBean.getData().getUmengAppKey())) {
                CacheStore.kv.putString("KEY_SDK_UMENG_APPKEY", getAppVestConfigBean.getData().getUmengAppKey());
            }

            if (!TextUtils.isEmpty(getAppVestConfigBean.getData().getUmengAppSecret())) {
                CacheStore.kv.putString("KEY_SDK_UMENG_APPSECRET", getAppVestConfigBean.getData().getUmengAppSecret());
            }
        }

        // Initialisation runs even when the code is not 200. It uses whatever ids MyBaseConfig
        // returns at that point.
        BaseSplashActivity activity = this.activity;
        if (!activity.isStopped) {
            // The channel given to AppLog is the ordinal string from MyBaseConfig.getChannelId,
            // and the app id is whatever the ADSPARK key holds at this moment.
            InitConfig ac = new InitConfig(MyBaseConfig.getAdSparkAppId(), MyBaseConfig.getChannelId());
            ac.setUriConfig(UriConstants.DEFAULT);
            // Encryption and compression are on outside debug builds, and SDK logging is on only
            // in debug builds, so the two settings are always opposite.
            boolean releaseMode = !MyBaseConfig.isDebug();
            AppLog.setEncryptAndCompress(releaseMode);
            ac.setLogEnable(MyBaseConfig.isDebug());
            AppLog.setALinkListener(new MultiHelper(4));
            AppLog.addDataObserver(new AdSparkObserver(this.activity));
            ac.setImeiEnable(false);
            ac.setAutoStart(true);
            AppLog.init(activity, ac, activity);
            AppLog.setHeaderInfo("csj_attribution", 1);
            // Step 1 is posted 4000 ms after AppLog initialisation.
            activity.binding.getRoot().postDelayed(new SplashTimeoutTask(this.activity, 1), 4000L);
        }

        // Checked again on its own, so Umeng setup is skipped on a stopped activity just as the
        // AppLog block is.
        if (!activity.isStopped) {
            // preInit must come before init for Umeng.
            UMConfigure.preInit(activity, MyBaseConfig.getUmengAppKey(), MyBaseConfig.getChannelId());
            UMConfigure.init(activity, MyBaseConfig.getUmengAppKey(), MyBaseConfig.getChannelId(), 1, "");
            // The verify helper gets the Umeng secret read back from the cache at this moment.
            UMVerifyHelper.getInstance(activity, new SdkCallback(4)).setAuthSDKInfo(MyBaseConfig.getUmengAppSecret());
        }

    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // Logged before the type check, so every failure is recorded, retried or not.
        Log.d("BaseSplashActivity", "initVestConfig 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        // 网络异常时 5 秒后重试
        if (throwable instanceof NetworkException) {
            // Other failures end here, with no retry and no step 1 from this callback.
            this.activity.binding.getRoot().postDelayed(new SplashInitRunnable(this), 5000L);
        }

    }
}

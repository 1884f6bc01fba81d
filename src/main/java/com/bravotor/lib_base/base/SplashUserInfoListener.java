/*
 * Handles the reply to one numbered user-info request made from the splash screen. A 200 reply is
 * copied field by field into CacheStore.kv, and a non-promotion user triggers the next numbered
 * request. The first 200 sets isInitUserInfo and shows the splash ad if isInitAdSdk is already
 * true. Every other outcome asks BaseSplashActivity.retryRefreshUserInfo for attempt retry + 1.
 * VipItemsListener reads the same two activity flags, so either listener may be the one that shows
 * the ad.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import storage.CacheStore;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;

import java.util.Objects;

/**
 * retry is this attempt's number, starting at 1. Every non-success path retries with retry
 * + 1 until retryRefreshUserInfo stops at 31.
 */
class SplashUserInfoListener implements OnHttpListener<GetUserInfoApi.GetUserInfoBean> {
    final BaseSplashActivity activity;
    /**
     * Every retry passes retry + 1, so attempt 3 schedules attempt 4.
     */
    final int retry;

    public SplashUserInfoListener(BaseSplashActivity activity, int retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean getUserInfoBean) {
        // code is a boxed Integer, so Objects.equals compares by value, and a null code falls
        // through to the unknown-code branch instead of failing.
        if (Objects.equals(getUserInfoBean.getCode(), 200)) {
            GetUserInfoApi.GetUserInfoBean.DataDTO data = getUserInfoBean.getData();
            // The profile fields are recached on every 200, including responses to retries.
            CacheStore.kv.putString("KEY_BASE_USER_NAME", data.getNickname());
            CacheStore.kv.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
            CacheStore.kv.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
            CacheStore.kv.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
            CacheStore.kv.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
            CacheStore.kv.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
            CacheStore.kv.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
            CacheStore.kv.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
            // 非归因用户，继续重试刷新
            if (Objects.equals(data.getIsPromotion(), false)) {
                // Only Boolean false schedules another attempt; a null isPromotion is not equal to
                // false and, like true, ends the chain here. The retry is requested before the
                // first-success check below, so both can happen on the same reply.
                BaseSplashActivity.retryRefreshUserInfo(this.activity, this.retry + 1);
            }

            // Only the first 200 sets the flag and may show the ad. Later retries only refresh the
            // cache.
            if (!this.activity.isInitUserInfo) {
                // Set before the ad check, so a later 200 from a retried request skips this whole
                // block.
                this.activity.isInitUserInfo = true;
                // If the ad SDK has not started yet, SdkInitCallback shows the ad when it has.
                if (this.activity.isInitAdSdk) {
                    this.activity.showSplashAd();
                } else {
                    Log.e("BaseSplashActivity", "showSplashAd isInitUserInfo=" + this.activity.isInitUserInfo + ",,isInitAdSdk=" + this.activity.isInitAdSdk);
                }
            }
        } else if (Objects.equals(getUserInfoBean.getCode(), 401)) {
            Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，401：用户Token失效，尝试刷新");
            // A 401 clears any stored user token before the retry.
            if (!TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                // The check skips the store write when getUserToken already reports an empty
                // token.
                MyBaseConfig.setUserToken("");
            }

            BaseSplashActivity.retryRefreshUserInfo(this.activity, this.retry + 1);
        } else {
            Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，未知错误码=" + getUserInfoBean.getCode());
            // Unlike the 401 and failure paths, an unknown code keeps the stored token.
            BaseSplashActivity.retryRefreshUserInfo(this.activity, this.retry + 1);
        }

    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "GetUserInfoApi 刷新用户信息 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        // A failed request also clears the user token. Failures and non-200 codes never set
        // isInitUserInfo.
        if (!TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
            MyBaseConfig.setUserToken("");
        }

        BaseSplashActivity.retryRefreshUserInfo(this.activity, this.retry + 1);
    }
}

/*
 * Handles the user info reply for BaseMainActivity. A 200 code copies profile and VIP fields into
 * shared storage, and a 401 code clears a stored token. Unless the reply marks the user as a
 * promotion user, the request is scheduled again with a growing delay. The retry count travels
 * through fetchUserInfo into a new listener instance each time, so attempts share no state.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;

import java.util.Objects;

import app.ads.StorageHolder;

/***
 * 用户信息接口监听
 */
class PromotionInfoListener implements OnHttpListener<GetUserInfoApi.GetUserInfoBean> {

    final BaseMainActivity owner;
    final int retryNum;

    public PromotionInfoListener(BaseMainActivity owner, int retryNum) {
        this.owner = owner;
        this.retryNum = retryNum;
    }

    @Override
    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean result) {
        // Stays false on a non-200 code or when storing throws, so those cases retry as well.
        boolean isPromotion = false;
        try {
            Log.d("BaseMainActivity", "refreshPromotionInfo 接口请求成功：" + new Gson().toJson(result));
            if (Objects.equals(result.getCode(), 200)) {
                GetUserInfoApi.GetUserInfoBean.DataDTO data = result.getData();
                StorageHolder.storage.putString("KEY_BASE_USER_NAME", data.getNickname());
                StorageHolder.storage.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                StorageHolder.storage.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                StorageHolder.storage.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                StorageHolder.storage.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                StorageHolder.storage.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                StorageHolder.storage.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                StorageHolder.storage.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());

                isPromotion = data.getIsPromotion();
            } else if (Objects.equals(result.getCode(), 401)) {
                String userToken = MyBaseConfig.getUserToken();
                if (!TextUtils.isEmpty(userToken)) {
                    // Only a non-empty token is overwritten with an empty one.
                    MyBaseConfig.setUserToken("");
                }
            }
        } catch (Exception e) {
            Log.e("BaseMainActivity", "refreshPromotionInfo 设置用户信息失败：" + e.getMessage());
            e.printStackTrace();
        }

        // A promotion user ends the chain; a transport failure also ends it, since onHttpFail
        // schedules nothing.
        if (isPromotion) {
            return;
        }
        try {
            // The cap is read from storage and defaults to 50. Starting from retryNum 1, requests
            // run with counts 1 through 50; the reply to count 50 gives 51, which exceeds the cap
            // and stops.
            int maxRequest = StorageHolder.storage.getInt("KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION", 50);
            int currentRequest = retryNum + 1;
            if (currentRequest > maxRequest) {
                return;
            }

            // 重试次数越多，间隔越长
            if (currentRequest < 5) {
                // Delays are posted on the owner's root view, so the retry runs on the main
                // thread.
                owner.binding.getRoot().postDelayed(() -> retryFetchFirst(currentRequest), 1000);
            } else if (currentRequest < 10) {
                owner.binding.getRoot().postDelayed(() -> retryFetchSecond(currentRequest), 2500);
            } else {
                owner.binding.getRoot().postDelayed(() -> retryFetchThird(currentRequest), 5000);
            }
        } catch (Exception e) {
            Log.e("BaseMainActivity", "refreshPromotionInfo 设置归因状态失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.e("BaseMainActivity", "refreshPromotionInfo 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * The three retry helpers behave the same; each starts a fresh request with the count it is
     * given.
     */
    private void retryFetchFirst(int retryNum) {
        owner.fetchUserInfo(retryNum);
    }

    private void retryFetchSecond(int retryNum) {
        owner.fetchUserInfo(retryNum);
    }

    private void retryFetchThird(int retryNum) {
        owner.fetchUserInfo(retryNum);
    }
}

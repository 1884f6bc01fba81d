/*
 * Saves the refresh max request promotion value from the splash's request as an int under
 * KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION. It sends nothing back to the splash, which goes on
 * without it.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import storage.CacheStore;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetMaxRequestPromotionApi;

class MaxRequestPromotionListener implements OnHttpListener<GetMaxRequestPromotionApi.GetMaxRequestPromotionBean> {
    final BaseSplashActivity activity;

    public MaxRequestPromotionListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull GetMaxRequestPromotionApi.GetMaxRequestPromotionBean getMaxRequestPromotionBean) {
        Log.d("BaseSplashActivity", "getRefreshMaxRequestPromotion 接口请求成功：" + (new Gson()).toJson(getMaxRequestPromotionBean));
        // Only code 200 reaches the parse; any other code keeps the cached int. No range is
        // checked, so "-1" parses and is stored as -1.
        if (getMaxRequestPromotionBean.getCode() == 200) {
            try {
                // The parsed number is stored as is, so "5" stores 5. A non-numeric or missing
                // value keeps the previous cached int.
                int refreshMaxRequest = Integer.parseInt(getMaxRequestPromotionBean.getData().getValue());
                CacheStore.kv.putInt("KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION", refreshMaxRequest);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * On failure nothing is stored.
     */
    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "getRefreshMaxRequestPromotion 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
    }
}

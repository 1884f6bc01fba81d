/*
 * Receives the white-list check reply, stores whether data is Boolean true in MyBaseConfig's
 * isBlackUser flag, and logs the reply. The flag lives only in memory, so every new process starts
 * with it false.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetCheckWhiteUserApi;

import java.util.Objects;

/**
 * 判断是否是白名单用户
 */
class WhiteUserCheckListener implements OnHttpListener<GetCheckWhiteUserApi.GetCheckWhiteUserBean> {
    final BaseSplashActivity activity;

    public WhiteUserCheckListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Objects.equals turns null data into false; only Boolean true stores true.
     */
    @Override
    public void onHttpSuccess(@NonNull GetCheckWhiteUserApi.GetCheckWhiteUserBean getCheckWhiteUserBean) {
        MyBaseConfig.setIsBlackUser(Objects.equals(getCheckWhiteUserBean.getData(), true));
        Log.d("BaseSplashActivity", "onCheckWhiteList 接口请求成功：" + new Gson().toJson(getCheckWhiteUserBean));
    }

    /**
     * On failure the stored flag keeps its earlier value. This result never gates the splash
     * chain.
     */
    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "onCheckWhiteList 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
    }
}

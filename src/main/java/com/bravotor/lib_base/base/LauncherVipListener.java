/*
 * Saves the launcher VIP switch from the splash's GetLauncherVipApi request into CacheStore.kv
 * under KEY_BASE_LAUNCHER_VIP. It never calls back into the splash, so the splash chain does not
 * wait for it.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import storage.CacheStore;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetLauncherVipApi;

class LauncherVipListener implements OnHttpListener<GetLauncherVipApi.GetLauncherVipBean> {
    final BaseSplashActivity activity;

    public LauncherVipListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull GetLauncherVipApi.GetLauncherVipBean getLauncherVipBean) {
        Log.d("BaseSplashActivity", "getIsShowVip 接口请求成功：" + (new Gson()).toJson(getLauncherVipBean));
        // A non-200 code writes nothing, the same as a failed request.
        if (getLauncherVipBean.getCode() == 200) {
            try {
                // A non-numeric or null value throws and is ignored, which leaves the cached flag
                // as it was. Only 1 stores true; "0" or "2" stores false.
                int showVip = Integer.parseInt(getLauncherVipBean.getData().getValue());
                CacheStore.kv.putBoolean("KEY_BASE_LAUNCHER_VIP", Integer.valueOf(showVip).equals(1));
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * On failure nothing is cached.
     */
    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "getRefreshMaxRequestPromotion 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
    }
}

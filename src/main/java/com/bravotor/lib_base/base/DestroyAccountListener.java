/*
 * Handles the destroy-account response. A code of 200 shows a success toast, clears the user token
 * and removes the stored user name and phone; any other code, including a null one, shows and logs
 * the server message. Network failures log the error and show a generic retry toast, and
 * exceptions raised while processing a response are only logged.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.ToastHelper;
import app.device.DeviceHelper;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostDestroyAccountApi;

import java.util.Objects;

class DestroyAccountListener implements OnHttpListener<PostDestroyAccountApi.PostDestroyAccountBean> {
    final BaseAccountSecurityActivity activity;

    public DestroyAccountListener(BaseAccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override public void onHttpFail(@NonNull Throwable throwable) {
        Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        ToastHelper.showToast("网络异常，请稍后再试");
    }

    @Override public void onHttpSuccess(@NonNull PostDestroyAccountApi.PostDestroyAccountBean dataBean) {
        try {
            Integer code = dataBean.getCode();
            // Objects.equals accepts a null code, which then takes the failure branch.
            if (Objects.equals(code, 200)) {
                ToastHelper.showToast("注销成功");
                MyBaseConfig.setUserToken("");
                DeviceHelper.store.remove("KEY_BASE_USER_NAME");
                DeviceHelper.store.remove("KEY_BASE_USER_PHONE");
            }else{
                ToastHelper.showToast(dataBean.getMsg());
                Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + dataBean.getMsg());
            }
        } catch (Exception e) {
            Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + e.getMessage());
        }
    }
}

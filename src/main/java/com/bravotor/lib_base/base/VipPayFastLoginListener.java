/*
 * Handles the one-tap login reply for the VIP pay screen. On success the new token is stored
 * before BaseVipPayActivity.handleLoginResult gets the listener's activity and result 1.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.hjq.http.listener.OnHttpListener;

import java.util.Objects;

import app.ads.ToastHelper;

/**
 * The answer to the VIP page's one-tap login (PostFastLoginApi): 200 stores the user token and the
 * purchase goes on; any other code shows the server's message.
 */
class VipPayFastLoginListener implements OnHttpListener<PostFastLoginApi.PostFastLoginBean> {
    /**
     * Only its activity is used, as the target passed to handleLoginResult.
     */
    final LoginTokenListener listener;

    public VipPayFastLoginListener(LoginTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHttpSuccess(@NonNull PostFastLoginApi.PostFastLoginBean bean) {
        if (Objects.equals(bean.getCode(), 200)) {
            MyBaseConfig.setUserToken(bean.getToken());
            BaseVipPayActivity.handleLoginResult(listener.activity, 1);
        } else {
            // The server's msg is shown as-is, whatever the non-200 code.
            ToastHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // A transport failure is only logged: no toast and no handleLoginResult call, so the pay
        // screen gets no result.
        Log.e("BaseVipPayActivity", "友盟 一键登录 接口请求失败：" + throwable.getMessage());
    }
}

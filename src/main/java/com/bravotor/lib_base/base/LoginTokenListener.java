/*
 * Handles the result of the one-tap login token request. On failure it shows the phone-code login
 * dialog unless the result code is 700000, then closes the login page and the loading dialog. On
 * the code it logs as token obtained, it stores the token on the activity and posts it with the
 * device id to the fast login API. With the same token it also starts a LoginTokenTask on the
 * shared executor and a MultiActionTask thread.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;


import app.tasks.MultiActionTask;

public final class LoginTokenListener implements UMTokenResultListener {
    public final VipPayActivity activity;

    public LoginTokenListener(VipPayActivity vipPayActivity) {
        this.activity = vipPayActivity;
    }

    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public void onTokenFailed(String str) {
        BaseVipPayActivity baseVipPayActivity = this.activity;
        try {
            // If parsing throws, the dialog is skipped but execution falls through, so the login
            // page and loading dialog are still closed.
            if (!"700000".equals(UMTokenRet.fromJson(str).getCode())) {
                new PhoneCodeLoginDialog(baseVipPayActivity, new KindedHolder(this, 4)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseVipPayActivity.verifyHelper.quitLoginPage();
        baseVipPayActivity.loadingDialog.dismiss();
    }

    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public void onTokenSuccess(String str) {
        try {
            UMTokenRet fromJson = UMTokenRet.fromJson(str);
            // This code is only logged as the authorization page being shown; the work happens in
            // the 600000 branch below.
            if ("600001".equals(fromJson.getCode())) {
                Log.i("BaseVipPayActivity", "友盟 唤起授权页成功：" + str);
            }
            if ("600000".equals(fromJson.getCode())) {
                Log.i("BaseVipPayActivity", "友盟 获取token成功：" + fromJson.getCode());
                // The token is stored first so the API request and the task both read the same
                // value from the activity.
                this.activity.loginToken = fromJson.getToken();
                String csjDeviceId = MyBaseConfig.getCsjDeviceId();
                PostRequest post = EasyHttp.post(ApplicationLifecycle.getInstance());
                PostFastLoginApi postFastLoginApi = new PostFastLoginApi(csjDeviceId, this.activity.loginToken);
                post.api(postFastLoginApi).request(new VipPayFastLoginListener(this));
                // Type 0 makes LoginTokenTask wait in the background and then post a type-1 copy
                // of itself to the UI thread.
                BaseVipPayActivity.executor.execute(new LoginTokenTask(this.activity, this.activity.loginToken, 0));
                this.activity.loadingDialog.dismiss();
                String token = fromJson.getToken();
                new Thread(new MultiActionTask(this, token, 1)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shared listener for the one-tap login environment check, number pre-fetch and the login dialog,
 * with type choosing the path in onTokenSuccess. Type 0 marks the environment available and, on
 * code 600024, starts a 5000 ms pre-fetch with a new type-2 instance. Any other type treats
 * success as a finished pre-fetch and releases the pre-login listener. The dialog's phone-code
 * option opens PhoneCodeLoginDialog.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.lib_base.dialog.LoginDialogListener;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;


public final class PreLoginListener implements UMTokenResultListener, LoginDialogListener, UMPreLoginResultListener {
    public final BaseVipPayActivity activity;

    public PreLoginListener(BaseVipPayActivity baseVipPayActivity, int i) {
        this.type = i;
        this.activity = baseVipPayActivity;
    }

    public final int type;

    @Override // com.bravotor.lib_base.dialog.LoginDialogListener
    public void onPhoneCodeLogin() {
        KindedHolder loginDialogCallback = new KindedHolder(this, 5);
        BaseVipPayActivity baseVipPayActivity = this.activity;
        new PhoneCodeLoginDialog(baseVipPayActivity, loginDialogCallback).show();
    }

    /**
     * Whatever the type, a failed check marks one-tap login as unavailable.
     */
    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public void onTokenFailed(String str) {
        this.activity.envAvailable = false;
        StringBuilder builder = new StringBuilder("友盟 checkEnvAvailable：");
        builder.append(str);
        Log.e("BaseVipPayActivity", builder.toString());
    }

    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public void onTokenSuccess(String str) {
        BaseVipPayActivity baseVipPayActivity = this.activity;
        switch (this.type) {
            case 0:
                // envAvailable is set before parsing, so it stays true even if the result JSON
                // cannot be parsed.
                try {
                    baseVipPayActivity.envAvailable = true;
                    StringBuilder builder = new StringBuilder("友盟 checkEnvAvailable：");
                    builder.append(str);
                    Log.i("BaseVipPayActivity", builder.toString());
                    if ("600024".equals(UMTokenRet.fromJson(str).getCode())) {
                        // Type 2 on the new instance sends its success to the default branch
                        // below.
                        baseVipPayActivity.verifyHelper.accelerateLoginPage(5000, new PreLoginListener(baseVipPayActivity, 2));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Log.e("BaseVipPayActivity", "友盟 预取号成功: " + str);
                // The pre-login listener is released after both pre-fetch success and pre-fetch
                // failure, so the verify helper no longer holds it once pre-fetch ends.
                baseVipPayActivity.verifyHelper.releasePreLoginResultListener();
                return;
        }
    }

    /**
     * The two-argument overload from UMPreLoginResultListener handles a failed pre-fetch; only
     * str2 is logged.
     */
    @Override // com.umeng.umverify.listener.UMPreLoginResultListener
    public void onTokenFailed(String str, String str2) {
        StringBuilder builder = new StringBuilder("友盟 预取号失败：, ");
        builder.append(str2);
        Log.e("BaseVipPayActivity", builder.toString());
        this.activity.verifyHelper.releasePreLoginResultListener();
    }
}

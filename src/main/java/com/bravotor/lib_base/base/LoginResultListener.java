/*
 * Serves as the Umeng verify callbacks for BaseMineFragment, with kind deciding what
 * onTokenSuccess means. Kind 0 is the environment check, which records availability and may start
 * a pre-login. Any other kind is a pre-login result, which releases the pre-login listener. The
 * listener also opens the phone-code login dialog when asked.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.lib_base.dialog.LoginDialogListener;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

public final class LoginResultListener implements UMTokenResultListener, LoginDialogListener, UMPreLoginResultListener {

    public final int kind;
    public final BaseMineFragment fragment;

    public LoginResultListener(BaseMineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPhoneCodeLogin() {
        // The dialog receives this listener tagged with kind 1. TokenResultListener uses kind 2
        // for the same dialog.
        new PhoneCodeLoginDialog(fragment.context, new KindedHolder(this, 1))
                .show();
    }

    @Override
    public void onTokenFailed(String error) {
        // envAvailable is false after this failure and true after a kind 0 success.
        fragment.envAvailable = false;
        Log.e("BaseMineFragment", "友盟 checkEnvAvailable：" + error);
    }

    @Override
    public void onTokenSuccess(String s) {
        // Non-zero kinds handle pre-login results, so they release the listener and skip the
        // environment check logic.
        if (this.kind != 0) {
            Log.e("BaseMineFragment", "友盟 预取号成功: " + s);
            fragment.umVerifyHelper.releasePreLoginResultListener();
            return;
        }

        BaseMineFragment fragment = this.fragment;

        try {
            fragment.envAvailable = true;
            Log.i("BaseMineFragment", "友盟 checkEnvAvailable：" + s);
            if ("600024".equals(UMTokenRet.fromJson(s).getCode())) {
                // Only result code 600024 starts the pre-login. The new kind 2 instance then gets
                // its result through onTokenSuccess or the two-argument onTokenFailed.
                fragment.umVerifyHelper.accelerateLoginPage(5000, new LoginResultListener(fragment, 2));
            }
        } catch (Exception e) {
            // A result that cannot be parsed is only printed. envAvailable was already set to true
            // before parsing.
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenFailed(String s, String error) {
        Log.e("BaseMineFragment", "友盟 预取号失败：, " + error);
        // The listener is released on both pre-login outcomes: here on failure and in
        // onTokenSuccess on success.
        fragment.umVerifyHelper.releasePreLoginResultListener();

    }
}

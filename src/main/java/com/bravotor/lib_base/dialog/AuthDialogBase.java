package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class AuthDialogBase {

    public Activity activity;
    public Context context;

    public UMVerifyHelper verifyHelper;

    /**
     * verifyHelper must be set before this call, or it throws NullPointerException. All listeners
     * and custom view and XML configs are detached from it.
     */
    public final void releaseAuthHelper() {
        UMVerifyHelper helper = verifyHelper;
        helper.releasePreLoginResultListener();
        helper.setAuthListener(null);
        helper.setUIClickListener(null);
        helper.removeAuthRegisterViewConfig();
        helper.removeAuthRegisterXmlConfig();
    }

}

package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class AuthDialogBase {

    public Activity activity;
    public Context context;

    public UMVerifyHelper authHelper;

    /**
     * authHelper must be set before this call, or it throws NullPointerException. All listeners
     * and custom view and XML configs are detached from it.
     */
    public final void releaseAuthHelper() {
        UMVerifyHelper helper = authHelper;
        helper.releasePreLoginResultListener();
        helper.setAuthListener(null);
        helper.setUIClickListener(null);
        helper.removeAuthRegisterViewConfig();
        helper.removeAuthRegisterXmlConfig();
    }

}

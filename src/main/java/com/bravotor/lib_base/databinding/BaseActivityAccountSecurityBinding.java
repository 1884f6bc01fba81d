/*
 * Holds the account security screen's views as final fields, each set once by the constructor.
 * getRoot returns the top FrameLayout, and navTitle gives access to the included navigation bar's
 * views.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_activity_account_security, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseActivityAccountSecurityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * A whole row rather than a single text view, so a click listener set on it covers everything
     * the row holds.
     */
    @NonNull
    public final LinearLayout linearCancelAccount;

    @NonNull
    public final BaseIncludeNavigationBinding navTitle;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvPhoneNum;

    /**
     * tvLogout and tvPhoneNum are adjacent TextView arguments: swapping them compiles but binds
     * each field to the wrong view.
     */
    public BaseActivityAccountSecurityBinding(@NonNull FrameLayout root,
                                              @NonNull LinearLayout linearCancelAccount,
                                              @NonNull BaseIncludeNavigationBinding navTitle,
                                              @NonNull TextView tvLogout,
                                              @NonNull TextView tvPhoneNum) {
        this.root = root;
        this.linearCancelAccount = linearCancelAccount;
        this.navTitle = navTitle;
        this.tvLogout = tvLogout;
        this.tvPhoneNum = tvPhoneNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Holds the settings screen's views as final fields, each set once by the constructor. getRoot
 * returns the top FrameLayout, and navTitle wraps the included navigation bar.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_activity_setting, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseActivitySettingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * The three rows share one type, so only the field names tell them apart.
     */
    @NonNull
    public final LinearLayout linearAccountSecurity;

    @NonNull
    public final LinearLayout linearPrivacyPolicy;

    @NonNull
    public final LinearLayout linearUserAgreement;

    @NonNull
    public final BaseIncludeNavigationBinding navTitle;

    /**
     * The text view where the version string is shown.
     */
    @NonNull
    public final TextView tvAppVersion;

    /**
     * Three LinearLayout arguments in a row: swapping any two still compiles but wires each row's
     * clicks to the wrong field.
     */
    public BaseActivitySettingBinding(@NonNull FrameLayout root,
                                      @NonNull LinearLayout linearAccountSecurity,
                                      @NonNull LinearLayout linearPrivacyPolicy,
                                      @NonNull LinearLayout linearUserAgreement,
                                      @NonNull BaseIncludeNavigationBinding navTitle,
                                      @NonNull TextView tvAppVersion) {
        this.root = root;
        this.linearAccountSecurity = linearAccountSecurity;
        this.linearPrivacyPolicy = linearPrivacyPolicy;
        this.linearUserAgreement = linearUserAgreement;
        this.navTitle = navTitle;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

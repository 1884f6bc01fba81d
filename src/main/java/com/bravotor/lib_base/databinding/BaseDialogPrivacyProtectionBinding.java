package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_dialog_privacy_protection, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseDialogPrivacyProtectionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnAgree;

    @NonNull
    public final TextView btnRefuse;

    @NonNull
    public final TextView tvPrivacyProtectionContent;

    public BaseDialogPrivacyProtectionBinding(@NonNull LinearLayout root,
                                              @NonNull TextView btnAgree,
                                              @NonNull TextView btnRefuse,
                                              @NonNull TextView tvPrivacyProtectionContent) {
        this.root = root;
        this.btnAgree = btnAgree;
        this.btnRefuse = btnRefuse;
        this.tvPrivacyProtectionContent = tvPrivacyProtectionContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_dialog_request_permissions, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseDialogRequestPermissionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView tvInfoContent;

    @NonNull
    public final TextView tvInfoHint;

    @NonNull
    public final TextView tvInfoTitle;

    public BaseDialogRequestPermissionsBinding(@NonNull ConstraintLayout root,
                                               @NonNull TextView btnLeft,
                                               @NonNull TextView btnRight,
                                               @NonNull TextView tvInfoContent,
                                               @NonNull TextView tvInfoHint,
                                               @NonNull TextView tvInfoTitle) {
        this.root = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvInfoContent = tvInfoContent;
        this.tvInfoHint = tvInfoHint;
        this.tvInfoTitle = tvInfoTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

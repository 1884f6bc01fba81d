/*
 * Holds the agreement dialog's views as final fields, each set once by the constructor. It has the
 * same buttons and content text as the general info binding but no title field.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_dialog_login_agree_agteement, built by LoginAgreeAgreementDialog.createBinding.
 */
public final class BaseDialogLoginAgreeAgteementBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Named by position only; the dialog decides what each button does.
     */
    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView tvInfoContent;

    /**
     * Three TextView arguments in a row, so their order decides which view becomes which field.
     */
    public BaseDialogLoginAgreeAgteementBinding(@NonNull ConstraintLayout root,
                                                @NonNull TextView btnLeft,
                                                @NonNull TextView btnRight,
                                                @NonNull TextView tvInfoContent) {
        this.root = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvInfoContent = tvInfoContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Holds the general info dialog's views as final fields, each set once by the constructor. getRoot
 * returns the ConstraintLayout that the dialog's content sits in.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_dialog_general_info, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseDialogGeneralInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * btnLeft and btnRight name the buttons by position only; their text and roles come from the
     * dialog that fills them.
     */
    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView tvInfoContent;

    @NonNull
    public final TextView tvInfoTitle;

    /**
     * Four TextView arguments in a row: their order alone decides which view becomes which field.
     */
    public BaseDialogGeneralInfoBinding(@NonNull ConstraintLayout root,
                                        @NonNull TextView btnLeft,
                                        @NonNull TextView btnRight,
                                        @NonNull TextView tvInfoContent,
                                        @NonNull TextView tvInfoTitle) {
        this.root = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvInfoContent = tvInfoContent;
        this.tvInfoTitle = tvInfoTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

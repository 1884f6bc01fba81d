/*
 * Keeps the agreement dialog's root and its two text views as final fields. It performs no lookup,
 * so the caller supplies all three, non-null.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_vip_agree_agteement, built by VipAgreeAgreementDialog.createBinding.
 */
public final class DialogVipAgreeAgteementBinding implements ViewBinding {

    /**
     * getRoot returns this field widened to View.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView tvInfoContent;

    /**
     * Stores the views as given; btnRight and tvInfoContent share a type, so swapping them still
     * compiles.
     */
    public DialogVipAgreeAgteementBinding(@NonNull ConstraintLayout root, @NonNull TextView btnRight,
                                          @NonNull TextView tvInfoContent) {
        this.root = root;
        this.btnRight = btnRight;
        this.tvInfoContent = tvInfoContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

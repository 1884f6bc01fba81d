/*
 * Holds the phone code login dialog's views as final fields, each set once by the constructor.
 * getRoot returns the LinearLayout at the top of the layout, and the dialog reaches the form, the
 * agreement tick, the send-code control and the keyboard spacer through these fields.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_dialog_phone_code_login, built by PhoneCodeLoginDialog.createBinding.
 */
public final class BaseDialogPhoneCodeLoginBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final EditText etInputPhone;

    @NonNull
    public final EditText etInputPhoneCode;

    /**
     * An ImageView rather than a CheckBox, so the ticked state has to be kept in code and shown by
     * changing the image.
     */
    @NonNull
    public final ImageView ivCheckBox;

    /**
     * The control that closes the dialog.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAgreeAgreement;

    /**
     * A TextView used as the send-code control.
     */
    @NonNull
    public final TextView tvGetMsgCode;

    /**
     * The spacer under the form that follows the soft keyboard's height.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Nine arguments that include two EditTexts, two ImageViews and three TextViews; their order
     * alone decides which view lands in which field.
     */
    public BaseDialogPhoneCodeLoginBinding(@NonNull LinearLayout root,
                                           @NonNull TextView btnLogin,
                                           @NonNull EditText etInputPhone,
                                           @NonNull EditText etInputPhoneCode,
                                           @NonNull ImageView ivCheckBox,
                                           @NonNull ImageView ivClose,
                                           @NonNull TextView tvAgreeAgreement,
                                           @NonNull TextView tvGetMsgCode,
                                           @NonNull View viewBottom) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.etInputPhone = etInputPhone;
        this.etInputPhoneCode = etInputPhoneCode;
        this.ivCheckBox = ivCheckBox;
        this.ivClose = ivClose;
        this.tvAgreeAgreement = tvAgreeAgreement;
        this.tvGetMsgCode = tvGetMsgCode;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

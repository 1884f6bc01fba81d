package com.bravotor.lib_base.dialog;

/**
 * Opens the phone-code login when the user leaves one-tap login for it.
 */
public interface LoginDialogListener {

    void onPhoneCodeLogin();
}

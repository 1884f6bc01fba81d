package com.bravotor.lib_base.dialog;

/**
 * The one-tap auth page shown as a dialog; its helper is AuthDialogBase.verifyHelper.
 */
public final class AuthPageDialog extends AuthDialogBase {
}

/*
 * Implements GeneralInfoClickAction by dismissing the dialog it receives and nothing else, so it
 * holds no state and one instance can serve any dialog.
 */
package com.bravotor.lib_base.base;

import android.view.View;

import com.bravotor.lib_base.dialog.GeneralInfoClickAction;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

/**
 * Dialog action that just closes the dialog: the cancel button of BaseAccountSecurityActivity's
 * logout and account-cancellation dialogs.
 */
public final class DismissAction implements GeneralInfoClickAction {

    @Override
    public void onDialogClick(GeneralInfoDialog dialog, View view) {
        dialog.dismiss();
    }
}

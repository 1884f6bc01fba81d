package com.bravotor.lib_base.base;

import android.content.DialogInterface;

/**
 * Keeps the dialog but does nothing on dismiss.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog dialog;

    public DialogDismissListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // nothing to do when the dialog is dismissed
    }
}

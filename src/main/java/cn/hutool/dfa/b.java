package cn.hutool.dfa;

import android.view.View;

import com.bravotor.lib_base.dialog.GeneralInfoClickAction;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

/**
 * Dialog actions by kind: 3 cancels the logout dialog, 4 cancels the account-cancellation dialog
 * (BaseAccountSecurityActivity). Both just close the dialog.
 */
public final class b implements GeneralInfoClickAction {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogClick(GeneralInfoDialog dialog, View view) {
        dialog.dismiss();
    }
}

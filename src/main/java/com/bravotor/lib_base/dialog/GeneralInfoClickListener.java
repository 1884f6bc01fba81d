/*
 * Adapts Android view clicks to GeneralInfoDialog by passing each clicked view to its
 * onSingleClick method.
 */
package com.bravotor.lib_base.dialog;

import android.view.View;

public final class GeneralInfoClickListener implements View.OnClickListener {

    /**
     * Value given by the creator; it is read only by the switch in onClick.
     */
    public final int kind;
    public final GeneralInfoDialog dialog;

    public GeneralInfoClickListener(GeneralInfoDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call onSingleClick, so kind has no effect on behaviour.
        switch (kind) {
            case 0:
                dialog.onSingleClick(view);
                return;
            default:
                dialog.onSingleClick(view);
                return;
        }
    }

}

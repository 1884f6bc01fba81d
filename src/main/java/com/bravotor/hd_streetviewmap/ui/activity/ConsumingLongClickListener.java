/*
 * Long-click listener that consumes every long press.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {

    public final int mode;

    public ConsumingLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Both branches return true, so in every mode the event counts as handled and the view's
        // default long-press behaviour does not run.
        switch (this.mode) {
            case 0: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}

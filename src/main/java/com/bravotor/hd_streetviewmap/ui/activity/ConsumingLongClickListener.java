package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.View;

import com.bravotor.lib_base.WebActivity;

public final class ConsumingLongClickListener implements View.OnLongClickListener {

    public final int mode;

    public ConsumingLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                int tab = MainActivity.defaultTab;
                return true;
            }
            default: {
                int flag = WebActivity.DEFAULT_FLAG;
                return true;
            }
        }
    }
}

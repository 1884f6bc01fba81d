/*
 * Keeps the bottom spacer of PhoneCodeLoginDialog the same height as the soft keyboard. On every
 * callback it reads the activity and binding from the dialog, and it adds the navigation bar
 * height that ImmersionBar reports for that activity.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import com.bravotor.lib_base.databinding.BaseDialogPhoneCodeLoginBinding;
import com.gyf.immersionbar.ImmersionBar;

import keyboard.OnKeyboardChangeListener;

/**
 * Resizes viewBottom each time the soft keyboard shows or hides.
 */
public final class PhoneCodeKeyboardHeightListener implements OnKeyboardChangeListener {

    public final PhoneCodeLoginDialog dialog;

    public PhoneCodeKeyboardHeightListener(PhoneCodeLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onKeyboardChanged(int height, boolean isVisible) {
        Activity activity = dialog.activity;
        boolean hasNavigationBar = ImmersionBar.hasNavigationBar(activity);
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
        BaseDialogPhoneCodeLoginBinding binding = dialog.binding;
        // The cast holds only while viewBottom sits inside a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.viewBottom.getLayoutParams();
        // The spacer follows the keyboard and also covers the navigation bar when there is one
        if (isVisible) {
            // For example, an 800 px keyboard with a 120 px navigation bar gives 920. When the
            // keyboard hides, the spacer drops to 120, or to 0 with no bar.
            lp.height = height;
            if (hasNavigationBar) lp.height += navigationBarHeight;
        } else {
            lp.height = hasNavigationBar ? navigationBarHeight : 0;
        }
        // The params are set again so that the changed height triggers a new layout.
        binding.viewBottom.setLayoutParams(lp);
    }

}

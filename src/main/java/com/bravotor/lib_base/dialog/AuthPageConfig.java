package com.bravotor.lib_base.dialog;

import android.widget.ImageView;

/**
 * The clicks on the custom view of the one-tap auth page (ChangePhoneNumViewDelegate).
 */
public interface AuthPageConfig {

    void onChangePhoneNumClick();

    void onCheckBoxClick(ImageView checkBox);
}

/*
 * Callback that receives the GeneralInfoDialog and the view that was clicked.
 */
package com.bravotor.lib_base.dialog;

import android.view.View;

public interface GeneralInfoClickAction {

    /**
     * 弹窗按钮点击监听
     */
    void onDialogClick(GeneralInfoDialog dialog, View view);

}

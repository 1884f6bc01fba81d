/*
 * Performs one dialog action, chosen by kind when the listener is built. Kind 0 asks the server to
 * delete the account. Kind 1 logs out and restarts at MainActivity. Any other kind passes the
 * click to a FeedbackSubmitListener.
 */
package com.bravotor.lib_base.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostDestroyAccountApi;
import com.bravotor.lib_base.dialog.GeneralInfoClickAction;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

public final class DialogActionListener implements GeneralInfoClickAction {

    public final int kind;
    /**
     * Cast per kind when the dialog is clicked, so its type must match the kind it was built with.
     */
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDialogClick(GeneralInfoDialog dialog, View view) {
        Object target = this.target;
        // Kinds 0 and 1 need a BaseAccountSecurityActivity target, and any other kind a
        // FeedbackSubmitListener. A mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0: {
                // destroy the account
                BaseAccountSecurityActivity activity = (BaseAccountSecurityActivity) target;
                // The dialog closes before the request starts. The result goes to
                // DestroyAccountListener.
                dialog.dismiss();
                EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PostDestroyAccountApi())
                        .request(new DestroyAccountListener(activity));
                break;
            }
            case 1: {
                // log out and restart at the main screen
                Context context = (BaseAccountSecurityActivity) target;
                dialog.dismiss();
                // The token becomes an empty string, which TextUtils.isEmpty checks, such as the
                // one in BaseSettingActivity.initData, read as logged out.
                MyBaseConfig.setUserToken("");
                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TASK with NEW_TASK removes every activity in the task. MainActivity then
                // starts alone, and Back cannot return to the account screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                break;
            }
            default:
                ((FeedbackSubmitListener) target).dismissAndFinish(dialog, view);
                break;
        }
    }
}

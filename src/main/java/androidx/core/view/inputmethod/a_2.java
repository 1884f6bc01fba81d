package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravotor.lib_base.dialog.GeneralInfoClickAction;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

/**
 * Dialog actions by kind: 13 opens this app's page in the system settings (WebActivity's storage
 * permission dialog).
 */
public final class a_2 implements GeneralInfoClickAction {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDialogClick(GeneralInfoDialog dialog, View view) {
        Activity activity = (Activity) target;
        dialog.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}

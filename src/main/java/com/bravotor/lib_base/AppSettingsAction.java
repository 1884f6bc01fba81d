/*
 * Closes the dialog and opens this app's details page in the system settings, where a denied
 * permission can be granted by hand.
 */
package com.bravotor.lib_base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravotor.lib_base.dialog.GeneralInfoClickAction;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

/**
 * Dialog action that opens this app's page in the system settings (WebActivity's storage
 * permission dialog).
 */
public final class AppSettingsAction implements GeneralInfoClickAction {
    public final Activity activity;

    public AppSettingsAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(GeneralInfoDialog dialog, View view) {
        // The dialog is dismissed first, so it is gone when the user returns from settings.
        dialog.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package: URI with this app's name, which the details screen needs to show this
        // app.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}

/*
 * Closes the dialog and opens the system app details page for this app.
 */
package com.bravotor.lib_base.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravotor.lib_base.dialog.GeneralInfoClickAction;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

public final class SettingsNavigationListener implements GeneralInfoClickAction {
    public final BaseSplashActivity activity;
    
    public SettingsNavigationListener(BaseSplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDialogClick(GeneralInfoDialog dialog, View view) {
        // open this app's system settings page
        Context context = this.activity;
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The page opens in a new task. CLEAR_TOP drops any activities above an existing match of
        // the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The settings action finds the app from this package: URI, which is built from the
        // running package name.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}

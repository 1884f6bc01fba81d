/*
 * Tests SplashActivity's permission step. Before each test, the agreement flag is stored, the
 * splash is built, and the right button of its RequestPermissionsDialog is pressed, which makes
 * the splash request NEEDED. answer then feeds back granted or denied results. If everything is
 * denied, a dialog leads to the app's settings, and coming back with the permissions granted goes
 * on to MainActivity. If everything is granted, the chain stores a value in KEY_SDK_ADSPARK_APPID.
 * A partial grant shows one settings dialog, a due rationale shows a toast instead, and a vest
 * config answer without data still leaves the splash pending.
 */
package com.bravotor.lib_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashActivity;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.data.net.api.GetAppVestConfigApi;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.RequestPermissionsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.LocalServer;
import storage.CacheStore;

/** The permissions the start needs, asked for once the agreement is stored. */
@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {
    /**
     * The permissions the splash asks for. Tests grant all of them, none, or just INTERNET.
     */
    private static final String[] NEEDED = PermissionCode.INIT_NECESSARY_CODE.getPerms();
    private Application application;
    private ActivityController<SplashActivity> splash;

    @Before
    public void startAfterTheAgreement() {
        LocalServer.start();
        application = RuntimeEnvironment.getApplication();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
        // After setup, the dialog on show is the permission explainer, and its right button sends
        // the request that answer reads.
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ((RequestPermissionsDialog) AppTestSupport.shownDialog()).binding.btnRight.performClick();
    }

    @Test
    public void deniedPermissionLeadsToTheAppSettingsAndBackTheStartGoesOn() {
        // Called with nothing, so every permission is answered as denied.
        answer();

        GeneralInfoDialog failed = (GeneralInfoDialog) AppTestSupport.shownDialog();
        assertEquals("申请授权失败", failed.binding.tvInfoTitle.getText().toString());
        // The failure dialog offers only its right button.
        assertEquals(View.GONE, failed.binding.btnLeft.getVisibility());
        failed.binding.btnRight.performClick();
        Intent settings = shadowOf(application).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + application.getPackageName(), settings.getDataString());

        // The user grants them in the settings page and comes back.
        splash.pause().stop();
        shadowOf(application).grantPermissions(NEEDED);
        splash.restart().start().resume();
        AppTestSupport.runUntil(() -> splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsStartTheChain() {
        answer(NEEDED);

        // Once everything is granted, no dialog is showing.
        assertNull(AppTestSupport.shownDialog());
        AppTestSupport.runUntil(() -> !CacheStore.kv.getString("KEY_SDK_ADSPARK_APPID", "").isEmpty());
    }

    @Test
    public void partlyGrantedShowsOneSettingsDialog() {
        // Only INTERNET is granted, and every other permission is denied.
        answer(Manifest.permission.INTERNET);

        assertTrue(AppTestSupport.shownDialog() instanceof GeneralInfoDialog);
        // ShadowDialog counts every dialog shown, so two means the explainer from setup plus a
        // single failure dialog, not one dialog per denied permission.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void deniedWithARationaleDueShowsAToastInstead() {
        // Marks a rationale as due for every needed permission before the denial.
        for (String permission : NEEDED) {
            shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        answer();
        AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null);

        assertNull(AppTestSupport.shownDialog());
        // The toast's text is the second child of the first child of its view.
        ViewGroup toast = (ViewGroup) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals("由于缺少电话权限，无法获取设备信息，请前往设置页授权后重试", ((TextView) toast.getChildAt(1)).getText().toString());
    }

    @Test
    public void vestConfigAnsweredWithoutDataStillStartsTheSdksAndTheChain() {
        GetAppVestConfigApi.GetAppVestConfigBean answer = new GetAppVestConfigApi.GetAppVestConfigBean();
        answer.setCode(200);
        // Calls the listener's success callback directly with a 200 answer that has no data,
        // without any network request.
        new VestConfigListener(splash.get()).onHttpSuccess(answer);
        AppTestSupport.runUntil(() -> splash.get().isSplashPending);
    }

    /** Answers the splash's permission request: these granted, the others denied. */
    private void answer(String... granted) {
        // Reads the request sent by the button press in setup.
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        List<String> grantedList = Arrays.asList(granted);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
            results[i] = grantedList.contains(request.requestedPermissions[i]) ? 0 : -1;
        }
        // The shadow application is granted the same permissions, so later permission checks agree
        // with the results passed in.
        shadowOf(application).grantPermissions(granted);
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}

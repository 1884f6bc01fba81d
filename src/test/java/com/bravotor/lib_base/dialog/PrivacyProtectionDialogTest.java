/*
 * Tests the privacy dialog that SplashActivity shows on a first start, when no agreement flag is
 * stored. Agreeing stores the flag and asks for the start permissions. A second start skips the
 * dialog. Refusing calls System.exit(0). The two links open the agreement pages while the dialog
 * stays up. firstStart starts the server, builds and resumes a splash activity and keeps its
 * dialog for each test; unlike the login and payment tests, it stores no agreement flag first, so
 * the dialog appears.
 */
package com.bravotor.lib_base.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.SplashActivity;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import server.LocalServer;
import storage.CacheStore;

/** The privacy agreement of the first start. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyProtectionDialogTest {
    private Application application;
    private ActivityController<SplashActivity> splash;
    private PrivacyProtectionDialog dialog;

    @Before
    public void firstStart() {
        LocalServer.start();
        application = RuntimeEnvironment.getApplication();
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        dialog = (PrivacyProtectionDialog) AppTestSupport.shownDialog();
    }

    @Test
    public void agreeingStoresTheFlagAndAsksForTheStartPermissions() {
        dialog.binding.btnAgree.performClick();

        assertTrue(CacheStore.kv.getBoolean("KEY_BASE_AGREE_AGREEMENT", false));
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        // The request code is the permission code's ordinal offset by 15830; an ordinal of 0 would
        // give 15830.
        assertEquals(PermissionCode.INIT_NECESSARY_CODE.ordinal() + 15830, request.requestCode);
        assertArrayEquals(PermissionCode.INIT_NECESSARY_CODE.getPerms(), request.requestedPermissions);
    }

    @Test
    public void secondStartSkipsTheDialog() {
        dialog.binding.btnAgree.performClick();
        // With the permissions already granted, the second start has nothing to ask for and
        // carries on with start-up.
        shadowOf(application).grantPermissions(PermissionCode.INIT_NECESSARY_CODE.getPerms());

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertNull(AppTestSupport.shownDialog());
        // A value stored under KEY_SDK_ADSPARK_APPID shows that the second start ran on past the
        // point where the dialog would stand.
        AppTestSupport.runUntil(() -> !CacheStore.kv.getString("KEY_SDK_ADSPARK_APPID", "").isEmpty());
    }

    @Test
    @SuppressWarnings("removal")
    public void refusingEndsTheApp() {
        // A one-element array lets the anonymous manager record the exit status.
        int[] exitStatus = {-1};
        // The empty checkPermission allows every other action, including clearing the manager
        // later. checkExit records the status and throws, so System.exit stops in the test instead
        // of ending the JVM. From Java 18, setSecurityManager throws UnsupportedOperationException
        // unless the JVM is started with java.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            dialog.binding.btnRefuse.performClick();
        } catch (SecurityException exited) {
            // System.exit was called and stopped here.
        } finally {
            // Cleared in finally so that later tests run without the manager.
            System.setSecurityManager(null);
        }

        assertEquals(0, exitStatus[0]);
        assertFalse(CacheStore.kv.getBoolean("KEY_BASE_AGREE_AGREEMENT", false));
    }

    @Test
    public void linksOpenTheAgreementPagesAndTheDialogWaitsAlone() {
        TextView content = dialog.binding.tvPrivacyProtectionContent;
        // The spans come in text order: 0 is the user agreement and 1 the privacy agreement.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);

        links[0].onClick(content);
        // Pausing and stopping the splash screen stands in for leaving it for the web page;
        // restarting it afterwards checks that the dialog is not built a second time.
        splash.pause().stop();
        WebActivity page = (WebActivity) AppTestSupport.startNextActivity();
        assertEquals("用户协议", page.binding.navTitle.navTitle.getText().toString());
        // The user agreement is type 1 and carries vestId 18 and the API host as query parameters.
        assertEquals(MyBaseConfig.getBaseProtectionUrl() + "?type=1&vestId=18&api=" + MyBaseConfig.getBaseApiHost(),
                shadowOf(page.binding.webview).getLastLoadedUrl());
        page.binding.navTitle.navLeftButton.performClick();
        assertTrue(page.isFinishing());
        splash.restart().start().resume();
        // Back from the page: the same dialog, not a second one over it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog.isShowing());

        links[1].onClick(content);
        // The second link is checked only through the intent it starts, by its title extra and a
        // type=0 URL, without opening the page.
        Intent privacy = shadowOf(application).getNextStartedActivity();
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").contains("?type=0&"));
    }
}

/*
 * Drives the settings screen under Robolectric, with the local server started before each test. It
 * checks the shown version, and that the two agreement rows each open WebActivity with a URL that
 * differs only by its type parameter. It also checks that the back button finishes the screen, and
 * that the account security row shows and opens only once a user token is set. Each test builds a
 * fresh SettingActivity, so any state it needs, such as the token, has to be in place before the
 * build.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

/**
 * Settings with the version, the agreement pages and, when logged in, account security.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        LocalServer.start();
    }

    @Test
    public void settingsShowTheVersionAndOpenTheAgreementPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no user token set, the account security row stays hidden; the logged-in test below
        // shows the other side.
        assertEquals("v1.0.0", settings.binding.tvAppVersion.getText().toString());
        assertEquals(View.GONE, settings.binding.linearAccountSecurity.getVisibility());

        // Both agreement URLs end with this same suffix and differ only in type: 1 for the user
        // agreement and 0 for the privacy one, giving base?type=1&vestId=…&api=….
        String query = "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost();
        settings.binding.linearUserAgreement.performClick();
        // The cast fails the test if the click started any page other than WebActivity.
        WebActivity page = (WebActivity) AppTestSupport.startNextActivity();
        assertEquals("用户协议", page.binding.navTitle.navTitle.getText().toString());
        assertEquals(MyBaseConfig.getBaseProtectionUrl() + "?type=1" + query, shadowOf(page.binding.webview).getLastLoadedUrl());

        settings.binding.linearPrivacyPolicy.performClick();
        page = (WebActivity) AppTestSupport.startNextActivity();
        assertEquals("隐私协议", page.binding.navTitle.navTitle.getText().toString());
        assertEquals(MyBaseConfig.getBaseProtectionUrl() + "?type=0" + query, shadowOf(page.binding.webview).getLastLoadedUrl());

        // The title bar's left button must close the settings screen, which isFinishing confirms.
        settings.binding.navTitle.navLeftButton.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void accountSecurityIsShownAndOpensWhenLoggedIn() {
        // The token is set before the activity is built, because the row's visibility is asserted
        // straight after setup.
        MyBaseConfig.setUserToken("user-token");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.binding.linearAccountSecurity.getVisibility());
        settings.binding.linearAccountSecurity.performClick();
        assertTrue(AppTestSupport.startNextActivity() instanceof AccountSecurityActivity);
    }
}

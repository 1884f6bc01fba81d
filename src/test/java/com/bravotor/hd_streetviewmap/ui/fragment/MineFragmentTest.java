/*
 * Robolectric tests of the account tab, opened as tab 2. Logged out, it shows placeholder texts,
 * and each entry starts its own screen or the SMS-code login dialog. With a token and VIP details
 * already in CacheStore, it shows that user and hides the login entry. Each test starts
 * LocalServer and sets the stored agreement flag before any tab is opened.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.AboutMeActivity;
import com.bravotor.hd_streetviewmap.ui.activity.FeedbackActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SettingActivity;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import storage.CacheStore;

/**
 * The mine tab and its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        // The local backend has to be running before openTab builds the app, because the tab's
        // requests go to it.
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @Test
    public void mineTabOpensLoginVipSettingsAboutAndFeedback() {
        MineFragment mine = AppTestSupport.openTab(2, MineFragment.class);
        // No token is stored in this test, so both the name and the VIP title show their
        // logged-out texts.
        assertEquals("未登录", mine.binding.tvUserName.getText().toString());
        assertEquals("开通会员", mine.binding.tvVipTitle.getText().toString());

        // the VIP page is only started here: it is another job's screen
        mine.binding.clVipBox.performClick();
        // The started intent is only read here and never built, unlike the entries checked through
        // opened().
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), vip.getComponent().getClassName());
        // The VIP page gets the name of the tab that opened it as its "srcPage" extra.
        assertEquals("MineFragment", vip.getStringExtra("srcPage"));

        // Each call clicks and then consumes the next started intent, so each entry is matched
        // with its own screen.
        assertEquals(SettingActivity.class, opened(mine.binding.linearSetting));
        assertEquals(AboutMeActivity.class, opened(mine.binding.linearAboutMe));
        assertEquals(FeedbackActivity.class, opened(mine.binding.linearFeedback));

        // one-tap login is not available here: the SMS-code login dialog opens
        mine.binding.tvUserLogin.performClick();
        assertTrue(AppTestSupport.shownDialog() instanceof PhoneCodeLoginDialog);
    }

    @Test
    public void loggedInVipUserIsShownWithoutTheLoginEntry() {
        // Every value is stored before openTab, so the tab is built already seeing a logged-in VIP
        // user.
        MyBaseConfig.setUserToken("user-token");
        // a promotion user is not polled, so the stored user stays as it is
        CacheStore.kv.putBoolean("KEY_BASE_USER_IS_PROMOTION", true);
        CacheStore.kv.putString("KEY_BASE_USER_NAME", "用户8000");
        CacheStore.kv.putBoolean("KEY_BASE_USER_IS_VIP", true);
        CacheStore.kv.putString("KEY_BASE_USER_VIP_EXPIRATION", "2030-01-01 00:00:00");
        MineFragment mine = AppTestSupport.openTab(2, MineFragment.class);
        assertEquals("用户8000", mine.binding.tvUserName.getText().toString());
        assertEquals(View.GONE, mine.binding.tvUserLogin.getVisibility());
        assertEquals("您已是会员", mine.binding.tvVipTitle.getText().toString());
        // The stored expiration string appears unchanged after a fixed prefix.
        assertEquals("有效期至 2030-01-01 00:00:00", mine.binding.tvVipContent.getText().toString());
    }

    /** The screen a tap on this entry opened, built and resumed. */
    private static Class<?> opened(View entry) {
        // startNextActivity builds and resumes the activity that the click started, so comparing
        // classes also shows that the screen can start up.
        entry.performClick();
        return AppTestSupport.startNextActivity().getClass();
    }
}

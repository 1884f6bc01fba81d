/*
 * Drives the account security page through logout and account cancellation against the local
 * server, with a user name and phone seeded in the cache store before each test. Each action opens
 * a GeneralInfoDialog, and its right button confirms. Logout only needs some stored token.
 * Cancellation needs a token the server accepts, so serverToken runs a guest silent login first.
 * An unknown token makes the server refuse the cancellation and leaves the stored user in place.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import server.LocalServer;
import storage.CacheStore;

/**
 * Account security shows the phone, logs out and cancels the account on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    @Before
    public void setUp() {
        LocalServer.start();
        // These seeded values are what the page shows and what a successful cancellation must
        // remove.
        CacheStore.kv.putString("KEY_BASE_USER_NAME", "用户8000");
        CacheStore.kv.putString("KEY_BASE_USER_PHONE", "13800138000");
    }

    @Test
    public void logOutClearsTheTokenAndRestartsAtTheMainScreen() {
        // Logout is not sent to the server in this test, so any non-empty token string is enough
        // to see it cleared.
        MyBaseConfig.setUserToken("user-token");
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("13800138000", page.binding.tvPhoneNum.getText().toString());

        page.binding.tvLogout.performClick();
        ((GeneralInfoDialog) AppTestSupport.shownDialog()).binding.btnRight.performClick();
        assertEquals("", MyBaseConfig.getUserToken());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly: main starts in a new task with the old task cleared, so
        // back cannot return to this page.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void cancelAccountCallsTheServerAndClearsTheStoredUser() {
        MyBaseConfig.setUserToken(serverToken());
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        page.binding.linearCancelAccount.performClick();
        ((GeneralInfoDialog) AppTestSupport.shownDialog()).binding.btnRight.performClick();
        // The success toast is the only sign that the asynchronous call ended, so the checks below
        // wait for it.
        AppTestSupport.runUntil(() -> "注销成功".equals(AppTestSupport.shownToast()));
        assertEquals("", MyBaseConfig.getUserToken());
        assertNull(CacheStore.kv.getString("KEY_BASE_USER_NAME", null));
        assertNull(CacheStore.kv.getString("KEY_BASE_USER_PHONE", null));
    }

    @Test
    public void cancellationTheServerRefusesKeepsTheUser() {
        // The server does not know this token, so it refuses the cancellation.
        MyBaseConfig.setUserToken("expired-token");
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        page.binding.linearCancelAccount.performClick();
        ((GeneralInfoDialog) AppTestSupport.shownDialog()).binding.btnRight.performClick();
        AppTestSupport.runUntil(() -> "登录已失效，请重新登录".equals(AppTestSupport.shownToast()));
        // After the refusal, neither the token nor the stored name is touched.
        assertEquals("expired-token", MyBaseConfig.getUserToken());
        assertEquals("用户8000", CacheStore.kv.getString("KEY_BASE_USER_NAME", null));
    }

    /** A token the server knows: a guest's, from its silent login. */
    private static String serverToken() {
        AtomicReference<String> token = new AtomicReference<>();
        // Its own device id keeps this guest login apart from the one in the application test.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PostSilenceLoginApi("device-6", "1.0.0", "", "", "", "", ""))
                .request(new OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean>() {
                    @Override
                    public void onHttpSuccess(PostSilenceLoginApi.PostSilenceLoginBean result) {
                        token.set(result.getToken());
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        throw new AssertionError(throwable);
                    }
                });
        // The looper is pumped until the login callback fills the reference.
        AppTestSupport.runUntil(() -> token.get() != null);
        return token.get();
    }
}

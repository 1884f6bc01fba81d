/*
 * Runs SplashActivity's start-up chain under Robolectric against the local server, which serves
 * the vest config, the ad dictionary and the user info. It checks where the chain leads: to
 * MainActivity in the normal, ad-server-down and config-server-down cases, or to VipPayActivity
 * when the launcher-vip switch is on. Each test starts with the agreement accepted, the start-up
 * permissions granted and an empty in-memory ad config. The After method puts back every switch
 * and endpoint the tests change, so server state never carries into the next test. The start
 * helper builds the splash, pumps until it finishes and returns the intent it fired.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bytedance.applog.AppLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ads.AdManagerHolder;
import server.LocalServer;
import storage.CacheStore;

/** The start-up chain against the local server and the way into the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Its shadow records every activity the splash starts, and the tests read those intents from
     * it.
     */
    private Application application;

    @Before
    public void agreedAndPermitted() {
        LocalServer.start();
        application = RuntimeEnvironment.getApplication();
        // The agreement flag and the permissions are set up front so the chain does not wait on
        // consent or a permission prompt.
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
        shadowOf(application).grantPermissions(PermissionCode.INIT_NECESSARY_CODE.getPerms());
        // As in a new process: no ad config from an earlier test.
        AdManagerHolder.manager.adConfigs.clear();
    }

    @After
    public void serverAsItsData() {
        // Restores the defaults every test assumes: the launcher-vip switch unset and all three
        // endpoints up.
        LocalServer.setSwitchValue("launcher-vip", null);
        LocalServer.setDown("/app/open/adDict/list", false);
        LocalServer.setDown("/app/open/app-vest/config", false);
        LocalServer.setDown("/app/user/info", false);
    }

    @Test
    public void chainLogsInAsGuestStoresTheAdConfigAndOpensMain() {
        Intent next = start();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("srcPage"));
        // The app id comes from the local server's config data and is stored as part of the chain.
        assertEquals("598818", CacheStore.kv.getString("KEY_SDK_ADSPARK_APPID", ""));
        // The stored device id must equal the one the logging SDK reports.
        assertEquals(AppLog.getDid(), CacheStore.kv.getString("KEY_BASE_DID", ""));
        assertFalse(MyBaseConfig.getGuestToken().isEmpty());
        assertTrue(CacheStore.kv.getString("KEY_BASE_AD_CONFIG", "").contains("zs_ad_key_1"));
        assertTrue(AdManagerHolder.manager.adConfigs.containsKey("zs_ad_key_1"));
        // Exactly one page was opened, because getNextStartedActivity removed MainActivity's
        // intent from the queue.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void adConfigIsReadBackFromTheStoreWhenTheServerIsDown() {
        // The first run writes the ad config into the store. Clearing the in-memory map and taking
        // the ad endpoint down then leaves the stored copy as the only source for the second run.
        start();
        AdManagerHolder.manager.adConfigs.clear();
        LocalServer.setDown("/app/open/adDict/list", true);

        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        assertTrue(AdManagerHolder.manager.adConfigs.containsKey("zs_ad_key_1"));
    }

    @Test
    public void unreachableServerStillOpensMain() {
        // With the config endpoint down, no guest login happens and the guest token stays empty,
        // yet the splash still ends in MainActivity.
        LocalServer.setDown("/app/open/app-vest/config", true);

        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        assertTrue(MyBaseConfig.getGuestToken().isEmpty());
    }

    @Test
    public void userInfoAfterTheAdConfigOpensMainOnce() {
        // User info is held back until the ad SDK is initialised, then released. The extra two
        // seconds give a duplicate navigation time to fire; the second read must find none.
        LocalServer.setDown("/app/user/info", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.runUntil(() -> splash.get().isInitAdSdk);
        LocalServer.setDown("/app/user/info", false);
        AppTestSupport.runUntil(() -> splash.get().isInitUserInfo);
        AppTestSupport.runFor(Duration.ofSeconds(2));

        assertNotNull(shadowOf(application).getNextStartedActivity());
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void launcherVipSendsAUserWhoIsNotVipToTheVipPage() {
        // Value "1" turns the switch on. A user who is not VIP is sent to VipPayActivity first,
        // with a srcPage marking the launcher case.
        LocalServer.setSwitchValue("launcher-vip", "1");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.runUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent vip = shadowOf(application).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("SplashActivity_LauncherVIP", vip.getStringExtra("srcPage"));

        // The VIP page covers the splash; closing it comes back, and after the splash ad the VIP
        // page opens once more, now as the way into the app.
        splash.pause().stop();
        // Time passes while the VIP page covers the splash.
        AppTestSupport.runFor(Duration.ofSeconds(2));
        splash.restart().start().resume();
        // The splash finishes only after opening the next page. That page is the VIP page again,
        // but now with the plain SplashActivity srcPage that tells it apart from the launcher one.
        AppTestSupport.runUntil(() -> splash.get().isFinishing());
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("srcPage"));
        // No third page is opened.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /** Starts the splash and runs the chain until it opens the next page. */
    private Intent start() {
        // runUntil pumps until the splash finishes. getNextStartedActivity then removes and
        // returns the first recorded intent, so each call returns a different intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.runUntil(splash::isFinishing);
        return shadowOf(application).getNextStartedActivity();
    }
}

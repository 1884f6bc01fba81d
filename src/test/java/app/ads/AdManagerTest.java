package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashActivity;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adconfig.AdCounter;
import server.LocalServer;
import storage.CacheStore;

/**
 * The splash ad through AdManager.showAd, with the ad config from the server, and the gate's
 * rejections, after which the splash goes on to the main screen without an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<View> splashAds = new ArrayList<>();

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
        // Not the first start: with the server's quick start on, a first start shows no ads.
        CacheStore.kv.putBoolean("KEY_BASE_FIRST_START", false);
        shadowOf(app).grantPermissions(PermissionCode.INIT_NECESSARY_CODE.getPerms());
    }

    @After
    public void tearDown() {
        // These live as long as the process, and each test is a new start.
        MyBaseConfig.setIsReviewStatus(false);
        MyBaseConfig.setIsBlackUser(false);
        AdManagerHolder.manager.adShowing.set(false);
    }

    @Test
    public void splashShowsAdThenGoesToMain() {
        ActivityController<SplashActivity> splash = startSplash();
        AppTestSupport.runUntil(() -> !splashAds.isEmpty());
        assertEquals("广告", ((TextView) splashAds.get(0)).getText().toString());
        // The splash started the ad SDK itself once the config was in (SdkInitCallback).
        assertTrue(ShadowLog.getLogsForTag("BaseSplashActivity").stream().anyMatch(log -> log.msg.equals("广告SDK TTAdSdk.start 初始化成功")));
        AppTestSupport.runUntil(splash.get()::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipHintTapOpensVipPay() {
        ActivityController<SplashActivity> splash = startSplash();
        ViewGroup decor = (ViewGroup) splash.get().getWindow().getDecorView();
        AppTestSupport.runUntil(() -> decor.findViewById(android.R.id.message) != null);
        TextView hint = decor.findViewById(android.R.id.message);
        assertEquals("开通会员免广告>", hint.getText().toString());
        hint.performClick();
        assertEquals(VipPayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The splash has gone for the VIP page: its ad's countdown opens no main screen over it.
        splash.pause().stop().destroy();
        AppTestSupport.runFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void vipUserGetsNoAd() {
        ActivityController<SplashActivity> splash = startSplash();
        AppTestSupport.runUntil(() -> splash.get().isInitAdSdk && splash.get().isInitUserInfo);
        CacheStore.kv.putBoolean("KEY_BASE_USER_IS_VIP", true);
        assertGoesToMainWithoutAd(splash);
    }

    @Test
    public void blacklistedUserGetsNoAd() {
        // The server's blacklist holds this device.
        CacheStore.kv.putString("KEY_BASE_DID", "blocked-device-0001");
        ActivityController<SplashActivity> splash = startSplash();
        assertGoesToMainWithoutAd(splash);
        assertTrue(MyBaseConfig.isIsBlackUser());
    }

    @Test
    public void reviewStatusGetsNoAd() {
        MyBaseConfig.setIsReviewStatus(true);
        assertGoesToMainWithoutAd(startSplash());
    }

    @Test
    public void disabledEventGetsNoAd() {
        ActivityController<SplashActivity> splash = startSplash();
        AppTestSupport.runUntil(() -> splash.get().isInitAdSdk && splash.get().isInitUserInfo);
        ((AdCounter) AdManagerHolder.manager.adConfigs.get("zs_ad_key_1")).enabled = false;
        assertGoesToMainWithoutAd(splash);
    }

    @Test
    public void secondShowInsideIntervalGetsNoAd() {
        ActivityController<SplashActivity> splash = startSplash();
        AppTestSupport.runUntil(splash.get()::isFinishing);
        assertEquals(1, splashAds.size());
        // The main screen (here without its cold-start interstitial) goes to the background and
        // comes back at once: its hot-start splash is of the type just shown.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop().restart().resume();
        AppTestSupport.runFor(Duration.ofSeconds(2));
        assertEquals(0, main.get().binding.adBoxWelcome.getChildCount());
    }

    private ActivityController<SplashActivity> startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        splash.get().binding.frameLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                splashAds.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return splash.start().postCreate(null).resume().visible();
    }

    private void assertGoesToMainWithoutAd(ActivityController<SplashActivity> splash) {
        AppTestSupport.runUntil(splash.get()::isFinishing);
        assertEquals(0, splashAds.size());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

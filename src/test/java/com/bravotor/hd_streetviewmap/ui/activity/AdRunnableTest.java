/*
 * Runs the splash to its end and then the main activity it started. Agreement, not-first-start and
 * the necessary permissions are set so that ads can show. It checks the cold-start banner and one
 * full-screen overlay. It then moves the splash ad record's last show back two minutes and takes
 * the activity through background and foreground to get the hot-start splash. adsOver counts the
 * direct children of the decor view that are TextViews reading "广告".
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.config.PermissionCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.adconfig.AdRecord;
import app.ads.AdManagerHolder;
import server.LocalServer;
import storage.CacheStore;

/**
 * The main screen's ads: the cold-start interstitial and the banner after the splash, and the
 * hot-start splash when the app comes back to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRunnableTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
        // Not the first start: with the server's quick start on, a first start shows no ads.
        CacheStore.kv.putBoolean("KEY_BASE_FIRST_START", false);
        // All permissions in INIT_NECESSARY_CODE are granted up front, so the splash never waits
        // on a permission prompt.
        shadowOf(app).grantPermissions(PermissionCode.INIT_NECESSARY_CODE.getPerms());
    }

    @Test
    public void mainScreenShowsInterstitialBannerAndHotStartSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.runUntil(splash.get()::isFinishing);
        // Main is built from the intent the splash actually started, so it gets whatever extras
        // the splash put there.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppTestSupport.runUntil(() -> main.get().binding.adBoxBanner.getChildCount() > 0);
        assertEquals(1, adsOver(main.get()));

        // Two minutes after the cold-start splash ad, the app comes back to the foreground.
        ((AdRecord) AdManagerHolder.manager.typeConfigs.get(AdTypeEnum.splash)).lastShowTime -= 120_000L;
        // pause, stop, restart and resume stand for the app leaving and coming back to the
        // foreground.
        main.pause().stop().restart().resume();
        // Right after resuming, the old banner has already been removed, before any new ad loads.
        assertEquals(0, main.get().binding.adBoxBanner.getChildCount());
        AppTestSupport.runUntil(() -> main.get().binding.adBoxWelcome.getChildCount() > 0 && main.get().binding.adBoxBanner.getChildCount() > 0);
        // The count is 1 again, not 2, so the cold-start overlay is not still stacked under the
        // new one.
        assertEquals(1, adsOver(main.get()));
    }

    /** The full-screen ads laid over the page. */
    private static int adsOver(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int ads = 0;
        // Only direct children of the decor view are scanned; an ad label nested deeper would not
        // be counted.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TextView && "广告".contentEquals(((TextView) decor.getChildAt(i)).getText())) {
                ads++;
            }
        }
        return ads;
    }
}

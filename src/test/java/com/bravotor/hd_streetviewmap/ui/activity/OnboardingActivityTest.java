/*
 * Checks the first-start guide on a fresh cache store. The first run through the splash starts
 * main and then OnboardingActivity with two pages. The start button first moves to the second page
 * and then finishes the guide, while main stays open. A second run through the splash starts
 * nothing after main. titleShown reads the title from the view holder at ViewPager2's current item
 * through its inner RecyclerView.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.config.PermissionCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.LocalServer;
import storage.CacheStore;
import com.bravotor.hd_streetviewmap.uitls.OnboardingViewHolder;

/** On the first start the guide pages open over the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void firstStartShowsBothGuidePagesOverMainAndTheNextStartDoesNot() {
        LocalServer.start();
        Application application = RuntimeEnvironment.getApplication();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
        // All permissions in INIT_NECESSARY_CODE are granted, so the splash can go on to main
        // without a prompt.
        shadowOf(application).grantPermissions(PermissionCode.INIT_NECESSARY_CODE.getPerms());

        Activity main = startThroughTheSplash();
        // The guide is the activity started after main; the cast fails if main started something
        // else.
        OnboardingActivity guide = (OnboardingActivity) AppTestSupport.startNextActivity();
        assertEquals(2, guide.binding.viewPager.getAdapter().getItemCount());
        assertEquals("高清街景地图", titleShown(guide));
        guide.binding.btnStart.performClick();
        // One second lets the page scroll finish, so the holder at the new position exists before
        // its title is read.
        AppTestSupport.runFor(Duration.ofSeconds(1));
        assertEquals("精准卫星地图", titleShown(guide));
        guide.binding.btnStart.performClick();
        assertTrue(guide.isFinishing());
        // Closing the guide leaves main running underneath it.
        assertFalse(main.isFinishing());

        AppTestSupport.runFor(Duration.ofSeconds(2));
        startThroughTheSplash();
        // Null means nothing was started after main, so the first-start state was stored during
        // the first run.
        assertNull(AppTestSupport.startNextActivity());
    }

    /** Runs the splash until it opens main, and opens main. */
    private static Activity startThroughTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.runUntil(splash::isFinishing);
        return AppTestSupport.startNextActivity();
    }

    private static String titleShown(OnboardingActivity guide) {
        // ViewPager2's first child is its internal RecyclerView, which is where the page view
        // holders live.
        RecyclerView pages = (RecyclerView) guide.binding.viewPager.getChildAt(0);
        OnboardingViewHolder page = (OnboardingViewHolder) pages.findViewHolderForAdapterPosition(guide.binding.viewPager.getCurrentItem());
        return page.titleView.getText().toString();
    }
}

/*
 * Tests two behaviours of MainActivity: the tab bar and the ViewPager2 staying in step in both
 * directions, and the hidden cloud-phone web page. The second test installs ShadowLoadedWebView so
 * that getProgress reports 100. A resume with a stored phone asks the server for the page. The
 * page's web clients then handle redirects and permission requests. A minute after onPageFinished
 * the view is removed and a flag is stored, and later resumes skip the page. request builds the
 * WebResourceRequest the client is handed: a main-frame GET redirect without a gesture.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.fragment.MapFragment;
import com.bravotor.hd_streetviewmap.ui.fragment.MineFragment;
import com.bravotor.hd_streetviewmap.ui.fragment.VrFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import server.LocalServer;
import storage.CacheStore;

/**
 * The main screen's three tabs over the pager, and the cloud-phone page behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @Test
    public void threeTabsWhereATapOrASwipeMovesTabBarAndPagerTogether() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.binding.tabbar;
        ViewPager2 pager = main.binding.viewPageContent;
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("家乡航拍", tabs.getTitleView(1).getText().toString());
        assertEquals("我的", tabs.getTitleView(2).getText().toString());
        // createFragment makes new instances, so only the fragment types are compared, not the
        // fragments on screen.
        assertEquals(MapFragment.class, main.pagerAdapter.createFragment(0).getClass());
        assertEquals(VrFragment.class, main.pagerAdapter.createFragment(1).getClass());
        assertEquals(MineFragment.class, main.pagerAdapter.createFragment(2).getClass());
        assertEquals(0, pager.getCurrentItem());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Half a second lets the pager's smooth scroll settle before both positions are read.
        AppTestSupport.runFor(Duration.ofMillis(500));
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(2, pager.getCurrentItem());

        // a swipe to the right brings the VR page and its tab
        pager.beginFakeDrag();
        // Dragging right by 60% of the width passes the halfway point, so the pager settles on the
        // previous page: from 2 to 1.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        AppTestSupport.runFor(Duration.ofMillis(500));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
    }

    /** A web view whose page has loaded completely, as a device reports it. */
    @Implements(WebView.class)
    public static class ShadowLoadedWebView extends ShadowWebView {
        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

    @Test
    @Config(shadows = ShadowLoadedWebView.class)
    public void theCloudPhonePageLoadsBehindTheTabsForAKnownPhoneAndIsDroppedForGoodAMinuteAfterItLoaded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout webBox = controller.get().binding.frameWebBox;
        // With no phone stored, a second of pumping adds nothing to the web box.
        AppTestSupport.runFor(Duration.ofSeconds(1));
        assertEquals(0, webBox.getChildCount());

        // once the user's phone is known, the next resume asks the server for the page
        CacheStore.kv.putString("KEY_BASE_USER_PHONE", "13800000000");
        // Only a resume rechecks the stored phone, so the activity is paused and resumed after
        // storing it.
        controller.pause().resume();
        AppTestSupport.runUntil(() -> webBox.getChildCount() == 1);
        WebView page = (WebView) webBox.getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL carries the stored phone as the mobile parameter; on failure the message shows
        // the full URL.
        assertTrue(url, url.endsWith("/static/unicom.html?mobile=13800000000"));

        // a redirect chain is followed to its end, and the page gets no camera or microphone
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(url + "&hop=1")));
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(url + "&hop=2")));
        boolean[] granted = {false};
        // This request records whether grant was called; the client must not grant camera or
        // microphone capture.
        shadowOf(page).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(url); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = true; }
            public void deny() { }
        });
        assertFalse(granted[0]);

        // the page finishes loading; a minute later it is dropped and marked done
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // 61 seconds is just past the one-minute delay after onPageFinished.
        AppTestSupport.runFor(Duration.ofSeconds(61));
        assertEquals(0, webBox.getChildCount());
        // The stored flag is what keeps later resumes from loading the page again.
        assertTrue(CacheStore.kv.getBoolean("KEY_LOAD_UNICOM_CLOUD_PHONE", false));

        // later resumes don't load it again
        controller.pause().resume();
        // Two seconds after another resume, the box is still empty, so the flag is honoured.
        AppTestSupport.runFor(Duration.ofSeconds(2));
        assertEquals(0, webBox.getChildCount());
    }

    /** The page's request to load this address, as the web view hands it over. */
    private static WebResourceRequest request(String url) {
        // isRedirect returns true and hasGesture returns false, so the client sees a redirect the
        // user did not trigger.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}

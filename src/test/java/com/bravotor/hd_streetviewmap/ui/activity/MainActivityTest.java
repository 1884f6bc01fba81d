package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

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

import java.time.Duration;

import server.LocalServer;
import storage.CacheStore;

/**
 * Job 6: the main screen's three tabs over the pager.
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
        assertEquals(MapFragment.class, main.pagerAdapter.createFragment(0).getClass());
        assertEquals(VrFragment.class, main.pagerAdapter.createFragment(1).getClass());
        assertEquals(MineFragment.class, main.pagerAdapter.createFragment(2).getClass());
        assertEquals(0, pager.getCurrentItem());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        AppTestSupport.runFor(Duration.ofMillis(500));
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(2, pager.getCurrentItem());

        // a swipe to the right brings the VR page and its tab
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        AppTestSupport.runFor(Duration.ofMillis(500));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
    }
}

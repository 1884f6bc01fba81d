/*
 * Builds the about page through its full lifecycle, checks the title, the "name v1.0.0" label and
 * the icon against MyBaseConfig, and checks that the back button finishes the activity.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bravotor.lib_base.config.MyBaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    @Test
    public void aboutShowsTheAppIconNameAndVersionAndGoesBack() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals("关于我们", about.binding.navTitle.navTitle.getText().toString());
        assertEquals(MyBaseConfig.getAppName() + " v1.0.0", about.binding.tvAppName.getText().toString());
        // The drawable's shadow gives the resource id it was created from, so the icon is compared
        // by id, not by pixels.
        assertEquals(MyBaseConfig.getAppIcon(), shadowOf(about.binding.ivAppIcon.getDrawable()).getCreatedFromResId());
        about.binding.navTitle.navLeftButton.performClick();
        assertTrue(about.isFinishing());
    }
}

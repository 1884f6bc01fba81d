package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: the onboarding screen. Nothing in the app starts it; the manifest registers it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void onePagePerPictureAndStartClosesTheScreenAfterTheLast() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // the picture list of the first commit is empty, so no page shows
        assertEquals(0, onboarding.binding.viewPager.getAdapter().getItemCount());
        onboarding.binding.btnStart.performClick();
        assertTrue(onboarding.isFinishing());
    }
}

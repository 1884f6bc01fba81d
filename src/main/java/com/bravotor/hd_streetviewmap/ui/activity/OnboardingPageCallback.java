/*
 * Updates OnboardingActivity's two page indicators whenever the onboarding pager settles on a
 * page.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.hd_streetviewmap.R;

public final class OnboardingPageCallback extends ViewPager2.OnPageChangeCallback {

    public final OnboardingActivity activity;

    public OnboardingPageCallback(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Only two indicators exist, so pages alternate by parity: positions 0, 2, 4 give
        // viewIndicator1 bg_white_radius_100 and viewIndicator2 bg_white_50_radius_100, while
        // position 3 leaves remainder 1 and swaps them. Both views are set every time, so no old
        // background is left behind.
        int parity = position % 2;
        OnboardingActivity onboardingActivity = this.activity;
        if (parity == 0) {
            onboardingActivity.binding.viewIndicator1.setBackgroundResource(R.drawable.bg_white_radius_100);
            onboardingActivity.binding.viewIndicator2.setBackgroundResource(R.drawable.bg_white_50_radius_100);
        } else {
            onboardingActivity.binding.viewIndicator2.setBackgroundResource(R.drawable.bg_white_radius_100);
            onboardingActivity.binding.viewIndicator1.setBackgroundResource(R.drawable.bg_white_50_radius_100);
        }
    }
}

/*
 * Keeps MainActivity's tab bar in step with its view pager.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Works together with TabController.onTabSelect, which moves the pager, so a swipe updates
        // the tab and a tab tap updates the page.
        this.activity.binding.tabbar.setCurrentTab(position);
    }
}

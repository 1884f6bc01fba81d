/*
 * Serves MainActivity in two roles. As an ad host, its mode picks the ad container. As the tab
 * bar's selection listener, it switches the view pager and schedules follow-up work for the first
 * tab. AdRunnable creates it with modes 0 to 2, and H5WebViewClient reaches the activity through
 * it.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.ViewGroup;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bravotor.lib_base.base.BaseActivity;

import app.ads.AdContainerHost;
import logging.AppLog;
import app.tasks.PostedTask;
import app.util.DecimalTrimmer;

public final class TabController implements AdContainerHost, OnTabSelectListener {

    public final int mode;

    public final MainActivity activity;

    public TabController(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // app.ads.AdContainerHost
    public ViewGroup getContainer() {
        MainActivity mainActivity = this.activity;
        // Mode 0 uses adBoxWelcome, mode 1 no container, and any other mode adBoxBanner.
        switch (this.mode) {
            case 0: {
                return mainActivity.binding.adBoxWelcome;
            }
            case 1:
                return null;
            default: {
                return mainActivity.binding.adBoxBanner;
            }
        }
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabSelect(int tabIndex) {
        StringBuilder builder = DecimalTrimmer.builderWith(tabIndex, "onTabSelect=", "，，");
        MainActivity mainActivity = this.activity;
        builder.append(mainActivity.pagerAdapter.fragments.size());
        AppLog.log("LogCatch", builder.toString());
        // Tabs may outnumber the pager's fragments; with 3 fragments, tab 3 is logged but leaves
        // the pager where it is.
        if (tabIndex < mainActivity.pagerAdapter.fragments.size()) {
            mainActivity.binding.viewPageContent.setCurrentItem(tabIndex);
        }
        // Tab 0 also posts PostedTask mode 14 on the root view 300 ms later, whether or not the
        // pager moved.
        if (tabIndex == 0) {
            mainActivity.binding.getRoot().postDelayed(new PostedTask(this, 14), 300L);
        }
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabReselect(int tabIndex) {
    }

    @Override // app.ads.AdContainerHost
    public BaseActivity getActivity() {
        // Every mode returns the same activity.
        switch (this.mode) {
            case 0:
                return this.activity;
            case 1:
                return this.activity;
            default:
                return this.activity;
        }
    }
}

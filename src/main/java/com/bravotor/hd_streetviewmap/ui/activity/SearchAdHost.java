/*
 * Ad host for SearchActivity; mode 0 gives no container and any other mode gives the activity's
 * adBoxBanner, while the activity is returned in every mode.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.ViewGroup;

import com.bravotor.lib_base.base.BaseActivity;

import app.ads.AdContainerHost;

public final class SearchAdHost implements AdContainerHost {

    public final int mode;

    public final SearchActivity activity;

    public SearchAdHost(SearchActivity searchActivity, int mode) {
        this.mode = mode;
        this.activity = searchActivity;
    }

    @Override // app.ads.AdContainerHost
    public final ViewGroup getContainer() {
        // SearchRunnable uses mode 0 for the ad with key 11 and mode 1 for key 5, so only the
        // latter is placed in the banner box.
        switch (this.mode) {
            case 0:
                return null;
            default: {
                return this.activity.binding.adBoxBanner;
            }
        }
    }

    @Override // app.ads.AdContainerHost
    public final BaseActivity getActivity() {
        switch (this.mode) {
            case 0:
                return this.activity;
            default:
                return this.activity;
        }
    }
}

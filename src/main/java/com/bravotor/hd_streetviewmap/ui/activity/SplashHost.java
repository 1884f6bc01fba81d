/*
 * Ad host for SplashActivity that places the ad in its frameLayout and offers proceed() to
 * continue the splash flow.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.ViewGroup;

import com.bravotor.lib_base.base.BaseActivity;

import app.ads.AdContainerHost;

public final class SplashHost implements AdContainerHost {

    public final SplashActivity activity;

    public SplashHost(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // app.ads.AdContainerHost
    public ViewGroup getContainer() {
        return this.activity.binding.frameLayout;
    }

    public void proceed() {
        // Hands control back to the activity by calling startSplash.
        this.activity.startSplash();
    }

    @Override // app.ads.AdContainerHost
    public BaseActivity getActivity() {
        return this.activity;
    }
}

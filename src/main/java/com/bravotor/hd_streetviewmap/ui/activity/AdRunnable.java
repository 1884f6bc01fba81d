/*
 * Shows one of three ads for MainActivity when run, choosing the ad key and a TabController ad
 * host from mode; that TabController's own mode then decides which view of the activity, if any,
 * holds the ad.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.util.Log;

import app.ads.AdManagerHolder;

public final class AdRunnable implements Runnable {

    public final int mode;

    public final MainActivity activity;

    public AdRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Mode 0 pairs with TabController mode 0 (adBoxWelcome container), mode 1 with mode 1 (no
        // container), and any other value with mode 2 (adBoxBanner).
        switch (this.mode) {
            case 0: {
                Log.e("BaseMainActivity", "Main页面 生命周期 热启动 开屏广告");
                AdManagerHolder.manager.showAd("zs_ad_key_14", new TabController(mainActivity, 0), null);
                break;
            }
            case 1: {
                Log.e("BaseMainActivity", "Main页面 生命周期 onResume 插屏广告");
                AdManagerHolder.manager.showAd("zs_ad_key_2", new TabController(mainActivity, 1), null);
                break;
            }
            default: {
                AdManagerHolder.manager.showAd("zs_ad_key_5", new TabController(mainActivity, 2), null);
                break;
            }
        }
    }
}

/*
 * Early-phase module hook that sets the ad manager holder's targetClass to VipPayActivity; the low
 * phase does nothing, and both phases return false.
 */
package com.bravotor.hd_streetviewmap.application;

import android.app.Application;

import app.ads.AdManagerHolder;

import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.application.IModuleInit;

public class MainModuleInit implements IModuleInit {

    private static final String TAG = "MainModuleInit";

    @Override
    public boolean onInitAhead(Application application) {

        AdManagerHolder.manager.targetClass = VipPayActivity.class;
        return false;

    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }

}

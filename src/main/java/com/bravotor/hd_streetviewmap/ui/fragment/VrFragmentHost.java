package com.bravotor.hd_streetviewmap.ui.fragment;

import android.view.ViewGroup;

import app.ads.AdContainerHost;

import callback.VrHostCallback;

import com.bravotor.lib_base.base.BaseActivity;

/**
 * Host for VrFragment. getContainer always returns null, so only the activity is supplied.
 */
public final class VrFragmentHost implements VrHostCallback, AdContainerHost {

    public final VrFragment fragment;

    public VrFragmentHost(VrFragment vrFragment) {
        this.fragment = vrFragment;
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public BaseActivity getActivity() {
        return this.fragment.activity;
    }
}

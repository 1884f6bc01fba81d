/*
 * Lets a VrFragment's list load its next page and serves as an ad host that offers no container
 * and gives the fragment's activity.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.view.ViewGroup;

import app.ads.AdContainerHost;

import com.bravotor.lib_base.base.BaseActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class VrFragmentHost implements OnLoadMoreListener, AdContainerHost {

    public final VrFragment fragment;

    public VrFragmentHost(VrFragment vrFragment) {
        this.fragment = vrFragment;
    }

    /**
     * currentPage is the last page loaded successfully, so this requests the one after it.
     */
    @Override
    public void onLoadMore() {
        fragment.loadVrList(fragment.getCurrentPage() + 1);
    }

    @Override
    public ViewGroup getContainer() {
        // No container is ever supplied.
        return null;
    }

    @Override
    public BaseActivity getActivity() {
        return this.fragment.activity;
    }
}

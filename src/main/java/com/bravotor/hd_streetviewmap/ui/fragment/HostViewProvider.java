/*
 * Gives an ad host a container view and the MapFragment's activity for a tab index. Every index,
 * including values outside 0–2, gets no container and the same activity, so the index never
 * changes the result.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.view.ViewGroup;

import app.ads.AdContainerHost;

import com.bravotor.lib_base.base.BaseActivity;

public final class HostViewProvider implements AdContainerHost {
    public final int tabIndex;
    public final MapFragment fragment;

    public HostViewProvider(MapFragment fragment, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }

    @Override
    public final ViewGroup getContainer() {
        // Every branch returns null, so no tab ever supplies a container.
        switch (this.tabIndex) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final BaseActivity getActivity() {
        switch (tabIndex) {
            case 0:
                // The activity is read from the fragment at call time, not captured when the
                // provider is built.
                return this.fragment.activity;
            case 1:
                return this.fragment.activity;
            case 2:
                return this.fragment.activity;
            default:
                return this.fragment.activity;
        }
    }
}

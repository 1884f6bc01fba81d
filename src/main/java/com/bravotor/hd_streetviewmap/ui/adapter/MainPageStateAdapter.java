/*
 * Feeds ViewPager2 pages from a public list of fragments: each position returns the fragment
 * stored there, and the list size is the page count.
 */
package com.bravotor.hd_streetviewmap.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class MainPageStateAdapter extends FragmentStateAdapter {

    public MainPageStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle
            lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Must be set before the pager queries the adapter; each element is cast to Fragment when its
     * page is created.
     */
    public ArrayList fragments;

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}

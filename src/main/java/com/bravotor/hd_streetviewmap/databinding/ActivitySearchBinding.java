/*
 * Holds the search screen's views so they can be read as fields. It only stores what the
 * constructor receives, so finding each view, and keeping every one non-null, is the caller's job.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_search; SearchActivity.createBinding looks the views up.
 */
public final class ActivitySearchBinding implements ViewBinding {

    /**
     * Held as a ConstraintLayout, while getRoot widens it to View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adBoxBanner;

    @NonNull
    public final LinearLayout btnBack;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView historyText;

    /**
     * There are two separate RecyclerViews, searchHistoryLayout and searchItemLayout, and each
     * needs its own adapter and layout manager before it shows items.
     */
    @NonNull
    public final RecyclerView searchHistoryLayout;

    @NonNull
    public final RecyclerView searchItemLayout;

    /**
     * Typed as plain View, so it offers no widget-specific methods.
     */
    @NonNull
    public final View view;

    /**
     * Arguments come in the same order as the fields; swapping two of the same type, such as the
     * recycler views, still compiles.
     */
    public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBoxBanner,
                                 @NonNull LinearLayout btnBack, @NonNull EditText editText,
                                 @NonNull TextView historyText, @NonNull RecyclerView searchHistoryLayout,
                                 @NonNull RecyclerView searchItemLayout, @NonNull View view) {
        this.rootView = rootView;
        this.adBoxBanner = adBoxBanner;
        this.btnBack = btnBack;
        this.editText = editText;
        this.historyText = historyText;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchItemLayout = searchItemLayout;
        this.view = view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the about screen's views as final fields, each set once by the constructor. getRoot
 * returns the FrameLayout at the top of the layout.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_activity_about_me, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseActivityAboutMeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivAppIcon;

    /**
     * The included navigation bar has its own binding, so its views are reached through navTitle.
     */
    @NonNull
    public final BaseIncludeNavigationBinding navTitle;

    @NonNull
    public final TextView tvAppName;

    /**
     * All arguments are non-null and are assigned in field order.
     */
    public BaseActivityAboutMeBinding(@NonNull FrameLayout root,
                                      @NonNull ImageView ivAppIcon,
                                      @NonNull BaseIncludeNavigationBinding navTitle,
                                      @NonNull TextView tvAppName) {
        this.root = root;
        this.ivAppIcon = ivAppIcon;
        this.navTitle = navTitle;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Groups the views of the main screen so that code reaches them as fields instead of by id. There
 * is no inflate here, so the caller must find every view and pass all of them, non-null, to the
 * constructor.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding of activity_main; MainActivity.createBinding looks the views up.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * getRoot hands out this field, so it is the view to attach as content.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adBoxBanner;

    @NonNull
    public final FrameLayout adBoxWelcome;

    @NonNull
    public final FrameLayout frameWebBox;

    @NonNull
    public final CommonTabLayout tabbar;

    @NonNull
    public final ViewPager2 viewPageContent;

    /**
     * Only stores the references and checks nothing, so a null passed here breaks the NonNull
     * promise on every field.
     */
    public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adBoxBanner,
                               @NonNull FrameLayout adBoxWelcome, @NonNull FrameLayout frameWebBox,
                               @NonNull CommonTabLayout tabbar, @NonNull ViewPager2 viewPageContent) {
        this.rootView = rootView;
        this.adBoxBanner = adBoxBanner;
        this.adBoxWelcome = adBoxWelcome;
        this.frameWebBox = frameWebBox;
        this.tabbar = tabbar;
        this.viewPageContent = viewPageContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

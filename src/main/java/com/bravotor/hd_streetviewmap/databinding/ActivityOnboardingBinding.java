/*
 * Holds the onboarding screen's views as final fields for direct access. There is no inflate here,
 * so the caller finds the start button, the two indicator views and the pager and hands them to
 * the constructor.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of activity_onboarding; OnboardingActivity.createBinding looks the views up.
 */
public final class ActivityOnboardingBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnStart;

    /**
     * Typed as plain View, so any view class with this id fits without a cast.
     */
    @NonNull
    public final View viewIndicator1;

    @NonNull
    public final View viewIndicator2;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the references without checks, so callers must not pass null.
     */
    public ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
                                     @NonNull View viewIndicator1, @NonNull View viewIndicator2,
                                     @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.viewIndicator1 = viewIndicator1;
        this.viewIndicator2 = viewIndicator2;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

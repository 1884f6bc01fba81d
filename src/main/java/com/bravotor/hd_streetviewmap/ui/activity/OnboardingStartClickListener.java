/*
 * Handles taps on the onboarding's start button: it advances the activity's pager by one page and
 * finishes the activity once no page is left. The page list passed as data supplies only the page
 * count.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.View;

import java.util.List;

/**
 * Click listener of the onboarding's start button, by kind: 1 turns to the next page and closes
 * the onboarding after the last one.
 */
public final class OnboardingStartClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;

    /**
     * target must be an OnboardingActivity and data a List when kind is 1, or the casts in onClick
     * throw.
     */
    public OnboardingStartClickListener(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                OnboardingActivity activity = (OnboardingActivity) target;
                // For example, with 3 pages on page index 2, next is 3, which is not below 3, so
                // the activity finishes.
                int next = activity.binding.viewPager.getCurrentItem() + 1;
                if (next < ((List) data).size()) {
                    activity.binding.viewPager.setCurrentItem(next);
                } else {
                    activity.finish();
                }
                return;
            }
            // Any other kind does nothing.
            default:
        }
    }
}

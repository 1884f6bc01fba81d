package com.google.android.material.snackbar;

import android.view.View;

import com.bravotor.hd_streetviewmap.ui.activity.OnboardingActivity;

import java.util.List;

/**
 * The app's click listeners, by kind: 1 is the onboarding start button, which turns to the next
 * page and closes the onboarding after the last one.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;

    public a_2(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                OnboardingActivity activity = (OnboardingActivity) target;
                int next = activity.binding.viewPager.getCurrentItem() + 1;
                if (next < ((List) data).size()) {
                    activity.binding.viewPager.setCurrentItem(next);
                } else {
                    activity.finish();
                }
                return;
            }
            default:
        }
    }
}

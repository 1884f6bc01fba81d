/*
 * Holds the feedback screen's views as final fields, each set once by the constructor. getRoot
 * returns the top FrameLayout, and navTitle wraps the included navigation bar.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_activity_feedback, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * A TextView used as the submit control, so it has no button styling unless the layout gives
     * it some.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etInputFeedInfo;

    @NonNull
    public final EditText etInputPhone;

    @NonNull
    public final BaseIncludeNavigationBinding navTitle;

    /**
     * The two EditText arguments sit side by side; their order alone decides which becomes the
     * feedback field and which the phone field.
     */
    public BaseActivityFeedbackBinding(@NonNull FrameLayout root,
                                       @NonNull TextView btnSubmit,
                                       @NonNull EditText etInputFeedInfo,
                                       @NonNull EditText etInputPhone,
                                       @NonNull BaseIncludeNavigationBinding navTitle) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etInputFeedInfo = etInputFeedInfo;
        this.etInputPhone = etInputPhone;
        this.navTitle = navTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

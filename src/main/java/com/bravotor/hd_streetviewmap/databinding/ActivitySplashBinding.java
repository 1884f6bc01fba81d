/*
 * Holds a RelativeLayout root and a FrameLayout, both passed to the constructor rather than looked
 * up from a layout. getRoot returns the RelativeLayout, so callers attach that view as the layout
 * root.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final FrameLayout frameLayout;

    public ActivitySplashBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout) {
        this.relativeLayout = relativeLayout;
        this.frameLayout = frameLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return relativeLayout;
    }

}

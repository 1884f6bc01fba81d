/*
 * Wraps one FrameLayout passed to the constructor, which getRoot returns as the layout root.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameLayout;

    public ActivityWebviewBinding(@NonNull FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return frameLayout;
    }

}

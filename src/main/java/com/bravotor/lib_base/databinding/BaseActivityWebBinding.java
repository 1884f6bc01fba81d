/*
 * Holds the web screen's views as final fields, each set once by the constructor. Unlike the other
 * screens, its root is a LinearLayout. navTitle wraps the included navigation bar.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of base_activity_web, built by the createBinding of the screen or dialog that uses it.
 */
public final class BaseActivityWebBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BaseIncludeNavigationBinding navTitle;

    /**
     * Separate from the WebView, so the code that loads pages must update and hide it itself.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webview;

    /**
     * All four arguments are non-null and are assigned in field order.
     */
    public BaseActivityWebBinding(@NonNull LinearLayout root,
                                  @NonNull BaseIncludeNavigationBinding navTitle,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull WebView webview) {
        this.root = root;
        this.navTitle = navTitle;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

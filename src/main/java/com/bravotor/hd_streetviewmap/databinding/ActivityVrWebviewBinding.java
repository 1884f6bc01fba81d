/*
 * Binds the activity_vr_webview layout. inflate checks for three required children and fails with
 * a NullPointerException naming any missing one. It keeps only the root FrameLayout and the banner
 * container, and getRoot returns that root.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.hd_streetviewmap.R;

public final class ActivityVrWebviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout adBoxBanner;

    /**
     * The first argument is the layout root, stored as frameLayout.
     */
    public ActivityVrWebviewBinding(@NonNull FrameLayout frameLayout_, @NonNull FrameLayout adBoxBanner) {
        this.frameLayout = frameLayout_;
        this.adBoxBanner = adBoxBanner;
    }

    @NonNull
    @Override
    public View getRoot() {
        return frameLayout;
    }

    /**
     * backBtn, webview and adBoxBanner must exist. The id holds the last one checked, so the error
     * names the first missing view. The root and the banner box are stored; the root is inflated
     * without a parent.
     */
    @NonNull
    public static ActivityVrWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_vr_webview, null, false);
        int id = R.id.backBtn;
        // backBtn is looked up as a FrameLayout and webview as a WebView, but both are only
        // checked for presence and never stored.
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.adBoxBanner;
                FrameLayout adBoxBanner = ViewBindings.findChildViewById(rootView, id);
                if (adBoxBanner != null) {
                    // The root is cast to FrameLayout, so a layout whose root is another view type
                    // throws ClassCastException here.
                    return new ActivityVrWebviewBinding((FrameLayout) rootView, adBoxBanner);
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing webview yields a message
        // ending with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

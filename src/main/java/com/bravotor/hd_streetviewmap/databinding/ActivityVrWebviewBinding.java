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

    public ActivityVrWebviewBinding(@NonNull FrameLayout frameLayout_) {
        this.frameLayout = frameLayout_;
    }

    @NonNull
    @Override
    public View getRoot() {
        return frameLayout;
    }

    /**
     * Both backBtn and webview must exist. The id holds the last one checked, so the error names
     * the first missing view. Only the root is stored, and it is inflated without a parent.
     */
    @NonNull
    public static ActivityVrWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_vr_webview, null, false);
        int id = R.id.backBtn;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new ActivityVrWebviewBinding((FrameLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

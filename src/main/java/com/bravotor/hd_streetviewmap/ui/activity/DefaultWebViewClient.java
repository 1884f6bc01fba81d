/*
 * Web view client that lets the web view itself load every URL it navigates to.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DefaultWebViewClient extends WebViewClient {

    public final int mode;

    public DefaultWebViewClient(int mode) {
        this.mode = mode;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest redirectRequest) {
        // Returning false in every mode means no navigation is intercepted; mode selects a branch
        // but changes nothing.
        switch (this.mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}

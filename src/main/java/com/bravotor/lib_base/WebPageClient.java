/*
 * Decides where WebActivity's links go: web links load in the WebView, and any other scheme is
 * handed to the system. Once a page has finished loading, it lets the WebView load network images
 * again.
 */
package com.bravotor.lib_base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebActivity's page client: web links stay in the WebView, other schemes go to the system, and
 * network images (blocked while the page loads) are let through once it has finished.
 */
public final class WebPageClient extends WebViewClient {
    /**
     * Used only to reach the activity that starts outside links.
     */
    public final ChooserCallback chooserCallback;
    public final WebView webView;

    public WebPageClient(ChooserCallback chooserCallback, WebView webView) {
        this.chooserCallback = chooserCallback;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load http and https links itself.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            // If no app can handle the scheme, the exception is swallowed and the tap does
            // nothing. Returning true still keeps the WebView from loading the link.
            chooserCallback.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Images from the network are unblocked only after the page has finished, so the page's
        // text can appear before its images.
        webView.getSettings().setBlockNetworkImage(false);
    }
}

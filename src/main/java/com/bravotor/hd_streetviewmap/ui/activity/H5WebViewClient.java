/*
 * Web view client that logs load events and handles redirects: it loads the first navigation
 * request itself and leaves later ones to the web view until the page finishes. When a page
 * finishes fully loaded, it schedules a delayed task through the TabController on MainActivity's
 * frameWebBox. The redirecting flag is its only state and is shared between
 * shouldOverrideUrlLoading, which sets it, and onPageFinished, which clears it.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.tasks.PostedTask;

public final class H5WebViewClient extends WebViewClient {

    // Set once a redirect has been loaded, so that the rest of its chain is left to the web view;
    // cleared when the page finishes
    public boolean redirecting = false;

    public final TabController tabController;

    public final WebView webView;

    public H5WebViewClient(TabController tabController, WebView webView) {
        this.tabController = tabController;
        this.webView = webView;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView view, String loadUrl) {
        super.onLoadResource(view, loadUrl);
        Log.e("BaseMainActivity", "前端H5 onLoadResource：" + loadUrl);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String finishUrl) {
        super.onPageFinished(view, finishUrl);
        Log.e("BaseMainActivity", "前端H5 onPageFinished：" + finishUrl);
        this.redirecting = false;
        // onPageFinished can fire before progress is complete; only a full load (100) schedules
        // PostedTask mode 15, 60000 ms (one minute) later. Every call that sees 100 posts another
        // task, and none is removed here.
        if (this.webView.getProgress() == 100) {
            TabController tabController = this.tabController;
            tabController.activity.binding.frameWebBox.postDelayed(new PostedTask(tabController, 15), 60000L);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String startUrl, Bitmap favicon) {
        super.onPageStarted(view, startUrl, favicon);
        Log.e("BaseMainActivity", "前端H5 onPageStarted：" + startUrl);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest redirectRequest) {
        Log.e("BaseMainActivity", "前端H5 shouldOverrideUrlLoading：" + redirectRequest.getUrl());
        if (this.redirecting) {
            return false;
        }
        // First request while not redirecting: load it explicitly, set the flag and return true so
        // the original navigation is dropped; later requests return false and proceed normally
        // until onPageFinished clears the flag.
        view.loadUrl(String.valueOf(redirectRequest.getUrl()));
        this.redirecting = true;
        return true;
    }
}

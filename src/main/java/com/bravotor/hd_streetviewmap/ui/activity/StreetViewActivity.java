/*
 * Shows a street view web page from the "url" intent extra inside a WebView. The system back key
 * first steps back through the WebView's history, and the back button closes the page.
 * createBinding only verifies that backBtn and webview exist. initData fetches them again with
 * findViewById into the public fields, which StreetViewPageListener uses.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.ActivityWebviewBinding;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * 百度VR网页加载页面
 */
public class StreetViewActivity extends BaseActivity<ActivityWebviewBinding> {
    /**
     * Null until initData runs; onBackPressed and StreetViewPageListener dereference it.
     */
    public WebView webView;
    public FrameLayout backButton;


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back steps through pages inside the WebView before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final ActivityWebviewBinding createBinding(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_webview, null, false);
        int id = R.id.backBtn;
        if ((FrameLayout) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.webview;
            if ((WebView) ViewBindings.findChildViewById(root, id) != null) {
                // The binding only carries the root; the two children are checked but not kept.
                return new ActivityWebviewBinding((FrameLayout) root);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        String targetUrl = getIntent().getStringExtra("url");
        if (targetUrl == null || targetUrl.isEmpty()) {
            // A missing extra becomes an empty string, so loadUrl never receives null.
            targetUrl = "";
        }
        Log.d("BaseActivity", "【链接去广告】百度VRWeb加载链接：" + targetUrl);
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.backBtn);
        webView.getSettings().setJavaScriptEnabled(true);
        // 添加返回按钮点击事件
        backButton.setOnClickListener(v -> finish());

        // 支持JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // 设置WebViewClient以处理页面加载
        webView.setWebViewClient(new WebViewClient());
        // 禁止JavaScript访问本地文件
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 禁止访问本地文件
        webView.getSettings().setAllowFileAccess(false);
        // 允许混合内容（HTTP和HTTPS混合加载）
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Each setWebViewClient call replaces the previous one. DefaultWebViewClient is installed
        // when loadUrl starts, and StreetViewWebViewClient, built with this activity, is the
        // client left after initData.
        webView.setWebViewClient(new DefaultWebViewClient(0));

        webView.loadUrl(targetUrl);
        webView.setWebViewClient(new StreetViewWebViewClient(this));
    }
}

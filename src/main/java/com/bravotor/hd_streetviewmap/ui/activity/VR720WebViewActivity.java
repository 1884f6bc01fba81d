/*
 * Shows a 720-degree VR web page from the "url" intent extra in a WebView and mutes the music
 * stream while the page is open. initData saves the current music volume, sets it to zero, then
 * loads the page. onDestroy destroys the WebView and restores the saved volume, so muting and
 * restoring must stay paired. Each resume schedules a banner ad into adBoxBanner after 300 ms.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.AdManagerHolder;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.ActivityVrWebviewBinding;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * 720VR网页加载页面
 */
public class VR720WebViewActivity extends BaseActivity<ActivityVrWebviewBinding> {

    public WebView webView;
    public FrameLayout backButton;
    // 音量控制相关变量
    public AudioManager audioManager;
    /**
     * Music-stream volume read in initData before muting; it only holds a real value after
     * initData has run.
     */
    public int savedVolume;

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
        // Back navigates the WebView history first, then leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final ActivityVrWebviewBinding createBinding(@NonNull LayoutInflater inflater) {
        // Uses the generated inflate instead of the hand-written lookups the other activities use.
        return ActivityVrWebviewBinding.inflate(inflater);
    }

    @Override
    public final void initData() {
        String targetUrl = getIntent().getStringExtra("url");
        if (targetUrl == null || targetUrl.isEmpty()) {
            // A missing or empty extra becomes an empty string, so loadUrl never receives null.
            targetUrl = "";
        }
        Log.d("BaseActivity", "【链接去广告】VR720加载链接：" + targetUrl);
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.backBtn);
        // 支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 添加返回按钮点击事件
        backButton.setOnClickListener(v -> finish());
        // 1. 配置WebView
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用JS
        // Pages cannot start audio or video on their own; the user must interact first.
        webSettings.setMediaPlaybackRequiresUserGesture(true); // 播放媒体需用户交互
        webSettings.setDomStorageEnabled(true); // 启用DOM存储
        // 禁止JavaScript访问本地文件
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 禁止访问本地文件
        webView.getSettings().setAllowFileAccess(false);
        // 允许混合内容（HTTP和HTTPS混合加载）
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new VR720WebViewClient(this));
        // 2. 设置WebChromeClient
        webView.setWebChromeClient(new WebConsoleChromeClient());
        // 记录当前音量后静音，页面销毁时恢复
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume is saved before it is set to zero so onDestroy can put it back; flag 0 shows
        // no volume UI.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // 3. 加载720VR网页
        webView.loadUrl(targetUrl);
    }

    @Override
    public final void onDestroy() {
        // 释放WebView资源
        if (webView != null) {
            // The WebView is destroyed before the base teardown; the null check covers a destroy
            // that happens before initData assigned it.
            webView.destroy();
        }
        // 释放音频资源，设置到原先的音量
        if (audioManager != null) {
            // audioManager is null only when initData never ran, and in that case the volume was
            // never changed.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume posts another banner request 300 ms later.
        binding.getRoot().postDelayed(() -> {
            AdManagerHolder.showBannerAd(this, binding.adBoxBanner);
        }, 300L);
    }
}

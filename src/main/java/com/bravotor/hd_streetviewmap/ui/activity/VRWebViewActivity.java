/*
 * Shows a web page in a web view while the music audio stream is muted. initData reads the url
 * extra, configures and loads the web view, and saves and then zeroes the STREAM_MUSIC volume.
 * onDestroy destroys the web view and restores that saved volume. The back key walks the web
 * view's history before leaving, and each resume schedules a delayed task.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.ActivityVrWebviewBinding;
import com.bravotor.lib_base.base.BaseActivity;
import app.tasks.PostedTask;

public class VRWebViewActivity extends BaseActivity<ActivityVrWebviewBinding> {

    public WebView webView;
    public FrameLayout backButton;

    public AudioManager audioManager;
    public int savedVolume;

    @Override
    public void onClick(View view) {

    }

    @Override
    public final ActivityVrWebviewBinding createBinding(@NonNull LayoutInflater inflater) {
        return ActivityVrWebviewBinding.inflate(inflater);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation closes the activity directly, skipping the web view history that
        // onBackPressed walks.
        finish();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs PostedTask mode 18 300 ms after every resume, including the first.
        binding.frameLayout.postDelayed(new PostedTask(this, 18), 300L);
    }

    @Override
    public final void onBackPressed() {
        // webView is assigned in initData, so this relies on initData having run.
        if (webView.canGoBack()) {
            webView.goBack(); // WebView 返回上一页
        } else {
            super.onBackPressed(); // WebView 没有历史记录，执行默认返回
        }
    }

    @Override
    public final void initData() {
        // 获取 Intent 传递的参数
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        // 校验 URL 是否有效
        if (url == null || url.isEmpty()) {
            // A missing or empty url becomes an empty string, which is still passed to loadUrl
            // below.
            url = "";
        }
        Log.d("BaseActivity", "【链接去广告】VRWeb加载链接：" + url);

        // 在 Activity 中找到 WebView 和返回按钮
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.backBtn);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The back button closes the activity instead of going back in the web view's history.
        backButton.setOnClickListener(view -> VRWebViewActivity.this.finish());

        // 获取 AudioManager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 保存原始音量
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 设置音量为静音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);


        // 获取WebView的设置对象
        WebSettings settings = webView.getSettings();

        // 启用JavaScript
        settings.setJavaScriptEnabled(true);

        // 启用DOM存储
        settings.setDomStorageEnabled(true);

        // Each setWebViewClient call replaces the previous client; loadUrl only starts loading, so
        // callbacks for this page reach VRWebViewClient, the client set last.
        webView.setWebViewClient(new WebViewClient());

        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(false);
        // MIXED_CONTENT_ALWAYS_ALLOW lets an HTTPS page load HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebViewClient(new DefaultWebViewClient(1));

        // 加载原始链接
        webView.loadUrl(url);

        // 设置 WebViewClient，处理页面加载等事件
        webView.setWebViewClient(new VRWebViewClient(this));
    }

    @Override
    public final void onDestroy() {
        // 销毁 WebView
        if (webView != null) {
            // Both null checks cover an activity destroyed before initData assigned these fields.
            webView.destroy();
        }
        // 恢复原始音量
        if (audioManager != null) {
            // Restores the volume saved in initData; flags 0 means no volume UI is shown.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
        super.onDestroy();
    }

    @Override
    public void onSingleClick(View v) {
    }
}

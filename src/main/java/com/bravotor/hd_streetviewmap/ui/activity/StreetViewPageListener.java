/*
 * Handles a request that fetches page HTML for StreetViewActivity. On success the text is loaded
 * straight into the activity's WebView, and on failure only the message is logged.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnHttpListener;

/**
 * 将请求到的网页HTML加载到WebView中
 */
class StreetViewPageListener implements OnHttpListener<String> {
    final StreetViewActivity streetViewActivity;

    public StreetViewPageListener(StreetViewActivity streetViewActivity) {
        this.streetViewActivity = streetViewActivity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.e("HTTP_ERROR", "请求失败: " + throwable.getMessage());
    }

    @Override
    public void onHttpSuccess(String result) {
        Log.d("result", "HttpURLConnection 网页内容：" + result);
        // The HTML is decoded as UTF-8 and rendered with null base and history URLs, so it carries
        // no address of its own.
        streetViewActivity.webView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
    }
}

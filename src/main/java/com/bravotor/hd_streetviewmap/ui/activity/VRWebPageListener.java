/*
 * Receives the body of an HTTP request as a string, logs it and shows it as HTML in the
 * VRWebViewActivity's WebView. On failure it only logs the message, so the WebView keeps whatever
 * it showed before.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnHttpListener;

class VRWebPageListener implements OnHttpListener<String> {
    final VRWebViewActivity activity;

    public VRWebPageListener(VRWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(String result) {
        Log.d("result", "HttpURLConnection 网页内容：" + result);
        // 设置后续操作，如显示到 WebView
        activity.webView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
    }

    /**
     * Defers to the interface's default handling of the two-argument form.
     */
    @Override
    public void onHttpSuccess(@NonNull String result, boolean changed) {
        OnHttpListener.super.onHttpSuccess(result, changed);
    }

    @Override
    public void onHttpFail(@NonNull Throwable e) {
        // 请求失败时打印日志
        Log.e("HTTP_ERROR", "请求失败: " + e.getMessage());
    }
}

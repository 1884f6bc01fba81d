/*
 * Reports the page's load progress on WebActivity's progress bar and handles the page's file
 * input. For the file input it stores the WebView's callback on the activity, then opens the image
 * picker if storage may be read, or asks for that permission first. ChooserCallback later answers
 * the stored callback.
 */
package com.bravotor.lib_base;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bravotor.lib_base.config.PermissionCode;

import app.ads.HttpUtil;

/**
 * WebActivity's chrome client: the load progress bar and the page's file input, which opens the
 * image picker once storage may be read.
 */
public final class ProgressWebChromeClient extends WebChromeClient {
    public final WebActivity activity;
    public final ProgressBar progressBar;
    public final WebView webView;

    public ProgressWebChromeClient(WebActivity activity, ProgressBar progressBar, WebView webView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
        // The bar is visible while progress is below 100 and hidden at 100.
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier chooser that never answered is closed first.
        if (activity.filePathCallback != null) {
            // Answering the old callback with null ends that chooser as cancelled before the new
            // callback replaces it.
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;
        if (activity.hasPermission(PermissionCode.STORAGE_CODE)) {
            activity.openImagePicker();
        } else {
            // The hint is dismissed in onPermissionsGranted / onPermissionsDenied; the picker opens
            // in onResume once storage is granted.
            HttpUtil.helper.showPermissionHint(activity, "存储权限使用说明", "用于从相册选择图片并上传");
            activity.showPermissionRationale("选择相册图片需要开启存储权限", PermissionCode.STORAGE_CODE);
        }
        // Returning true tells the WebView that the app handles the chooser, so the stored
        // callback must be answered later, by ChooserCallback.
        return true;
    }
}

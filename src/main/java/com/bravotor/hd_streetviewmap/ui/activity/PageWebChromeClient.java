/*
 * Chrome client for a web view: it logs console messages and progress, denies every permission
 * request, claims file chooser requests without acting on them, and turns network image loading
 * back on once a page reaches 100% progress.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PageWebChromeClient extends WebChromeClient {

    public final WebView webView;

    public PageWebChromeClient(WebView webView) {
        this.webView = webView;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Builds one log line as level: message - source - line, for example ERROR: x is undefined
        // - page.js - 12; the super call supplies the return value.
        StringBuilder sb = new StringBuilder("前端H5日志打印：");
        sb.append(consoleMessage.messageLevel());
        sb.append(": ");
        sb.append(consoleMessage.message());
        sb.append(" - ");
        sb.append(consoleMessage.sourceId());
        sb.append(" - ");
        sb.append(consoleMessage.lineNumber());
        Log.e("BaseMainActivity", sb.toString());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public final void onPermissionRequest(PermissionRequest request) {
        Log.e("BaseMainActivity", "前端H5 onPermissionRequest：" + request);
        // Every permission the page asks for, such as camera or microphone, is refused.
        request.deny();
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView view, int progress) {
        Log.e("BaseMainActivity", "前端H5 onProgressChanged：" + progress);
        // Clears the network-image block on the web view given at construction, not on view; this
        // only changes anything if images were blocked earlier.
        if (progress == 100) {
            this.webView.getSettings().setBlockNetworkImage(false);
        }
        super.onProgressChanged(view, progress);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // Returning true claims the request, but no chooser opens and filePathCallback is not
        // invoked here.
        return true;
    }
}

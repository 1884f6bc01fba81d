package com.bravotor.hd_streetviewmap.ui.activity;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

// 控制台日志打印
public final class WebConsoleChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.e("BaseActivity", "浏览器日志打印：" + consoleMessage.messageLevel() + "--" + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }
}

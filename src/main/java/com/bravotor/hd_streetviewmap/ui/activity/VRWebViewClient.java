package com.bravotor.hd_streetviewmap.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class VRWebViewClient extends WebViewClient {

    public final VRWebViewActivity activity;

    public VRWebViewClient(VRWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        //页面开始时定时执行JavaScript代码确保元素隐藏
        //获取内容淹没在广告中的元素、有一个随机字符串id或class名称,并去除 目标元素在dom中找到才执行
        view.evaluateJavascript("timerToRemoveDom = setInterval(() => {" +
                "window.onbeforeunload = function (event) { return false; }; " +
                "var a = document.querySelector('[class*=\"Theme1_right\"]');" +
                "a&&(a.style.opacity = 0);" +
                "var b = document.querySelector('[class*=\"Theme1_right\"]');" +
                "b&&(b.style.opacity = 0);" +
                "var c = document.querySelector('[class*=\"TitleContainer\"]');" +
                "c&&(c.style.opacity = 0);" +
                "var d = document.querySelectorAll('[class*=\"Ads\"] ');" +
                "d&&d.length&&d.length>0&&d.forEach(v=> v.style.opacity = 0);" +
                "var e = document.querySelectorAll('[class*=\"block-horizontal-layout\"]');" +
                "e&&e.length&&e.length>0&&e " +
                ".forEach(v=> {v.innerHTML.indexOf(\"广告\")>0&&(v.style.opacity = 0)}); }, 1)", null);
        view.evaluateJavascript("clearInterval(timerToRemoveDom);timerToRemoveDom=setInterval(()=>{window.onbeforeunload=function(event){return!1};var a=document.querySelector('[class*=\"Theme1_right\"]');a&&(a.style.opacity=0);var b=document.querySelector('[class*=\"Theme1_right\"]');b&&(b.style.opacity=0);var c=document.querySelector('[class*=\"TitleContainer\"]');c&&(c.style.opacity=0);var d=document.querySelectorAll('[class*=\"Ads\"] ');d&&d.length&&d.length>0&&d.forEach(v=>v.style.opacity=0);var e=document.querySelectorAll('[class*=\"block-horizontal-layout\"]');e&&e.length&&e.length>0&&e.forEach(v=>{v.innerHTML.indexOf(\"广告\")>0&&(v.style.opacity=0)});var f=document.querySelectorAll('[class*=\"ads\"] ');f&&f.length&&f.length>0&&f.forEach(v=>v.style.opacity=0);var g=document.querySelectorAll('[class*=\"LeftBtn\"] ');g&&g.length&&g.length>0&&g.forEach(v=>v.style.opacity=0);var h=document.querySelectorAll('[class*=\"bottom_right\"] ');h&&h.length&&h.length>0&&h.forEach(v=>v.style.opacity=0)},1);", null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.webView.evaluateJavascript("setTimeout(()=>{ document.querySelector(\"#app > div[class*='Container_container_'] > div > div > em\").click();  },1500); clearInterval(timerToRemoveDom);" +
                "timerToRemoveDom = setInterval(() => {" +
                "window.onbeforeunload = function (event) { return false; }; " +
                "var a = document.querySelector('[class*=\"Theme1_right\"]');" +
                "a&&(a.style.opacity = 0);" +
                "var b = document.querySelector('[class*=\"Theme1_right\"]');" +
                "b&&(b.style.opacity = 0);" +
                "var c = document.querySelector('[class*=\"TitleContainer\"]');" +
                "c&&(c.style.opacity = 0);" +
                "var d = document.querySelectorAll('[class*=\"Ads\"] ');" +
                "d&&d.length&&d.length>0&&d.forEach(v=> v.style.opacity = 0);" +
                "var e = document.querySelectorAll('[class*=\"block-horizontal-layout\"]');" +
                "e&&e.length&&e.length>0&&e " +
                ".forEach(v=> {v.innerHTML.indexOf(\"广告\")>0&&(v.style.opacity = 0)}); }, 100)", null);
        //获取内容淹没在广告中的元素、有一个随机字符串id或class名称,并去除 目标元素在dom中找到才执行
        this.activity.webView.evaluateJavascript("clearInterval(timerToRemoveDom);timerToRemoveDom=setInterval(()=>{window.onbeforeunload=function(event){return!1};var a=document.querySelector('[class*=\"Theme1_right\"]');a&&(a.style.opacity=0);var b=document.querySelector('[class*=\"Theme1_right\"]');b&&(b.style.opacity=0);var c=document.querySelector('[class*=\"TitleContainer\"]');c&&(c.style.opacity=0);var d=document.querySelectorAll('[class*=\"Ads\"] ');d&&d.length&&d.length>0&&d.forEach(v=>v.style.opacity=0);var e=document.querySelectorAll('[class*=\"block-horizontal-layout\"]');e&&e.length&&e.length>0&&e.forEach(v=>{v.innerHTML.indexOf(\"广告\")>0&&(v.style.opacity=0)});var f=document.querySelectorAll('[class*=\"ads\"] ');f&&f.length&&f.length>0&&f.forEach(v=>v.style.opacity=0);var g=document.querySelectorAll('[class*=\"LeftBtn\"] ');g&&g.length&&g.length>0&&g.forEach(v=>v.style.opacity=0);var h=document.querySelectorAll('[class*=\"bottom_right\"] ');h&&h.length&&h.length>0&&h.forEach(v=>v.style.opacity=0)},1);", null);
    }
}

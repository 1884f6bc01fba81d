package com.bravotor.hd_streetviewmap.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class StreetViewWebViewClient extends WebViewClient {

    public final StreetViewActivity activity;

    public StreetViewWebViewClient(StreetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        //页面开始时定时执行JavaScript代码确保元素隐藏
        view.evaluateJavascript("timerToRemoveDom = setInterval(() => {" +
                "window.onbeforeunload = function(event) {return false;}; " +
                "var fis = document.querySelector('.common-widget-nav'); " +
                "if (fis) fis.style.display = \"none !important\"; " +
                "var logo = document.querySelector('.pano-logo'); " +
                "if (logo) logo.style.display = \"none\"; " +
                "if (fis && logo) { fis.remove(); logo.remove(); clearInterval(timerToRemoveDom); } }, 1)", null);

        view.evaluateJavascript("timerToRemoveDom=setInterval(()=>{window.onbeforeunload=function(e){return!1};var e=document.querySelector('[class*=\"Theme1_right\"]');e&&(e.style.opacity=0);var t=document.querySelector('[class*=\"Theme1_right\"]');t&&(t.style.opacity=0);var o=document.querySelector('[class*=\"TitleContainer\"]');o&&(o.style.opacity=0);var l=document.querySelectorAll('[class*=\"Ads\"] ');l&&l.length&&l.length>0&&l.forEach(e=>e.style.opacity=0);var r=document.querySelectorAll('[class*=\"block-horizontal-layout\"]');r&&r.length&&r.length>0&&r.forEach(e=>{e.innerHTML.indexOf(\"广告\")>0&&(e.style.opacity=0)});var c=document.querySelector('[class*=\"styleguide\"]');c&&(c.style.display=\"none\")},1),setTimeout(()=>{document.querySelector(\"#app > div[class*='Container_container_'] > div > div > em\").click()},1500),clearInterval(timerToRemoveDom),timerToRemoveDom=setInterval(()=>{window.onbeforeunload=function(e){return!1};var e=document.querySelector('[class*=\"Theme1_right\"]');e&&(e.style.opacity=0);var t=document.querySelector('[class*=\"Theme1_right\"]');t&&(t.style.opacity=0);var o=document.querySelector('[class*=\"TitleContainer\"]');o&&(o.style.opacity=0);var l=document.querySelectorAll('[class*=\"Ads\"] ');l&&l.length&&l.length>0&&l.forEach(e=>e.style.opacity=0);var r=document.querySelectorAll('[class*=\"block-horizontal-layout\"]');r&&r.length&&r.length>0&&r.forEach(e=>{e.innerHTML.indexOf(\"广告\")>0&&(e.style.opacity=0)});var c=document.querySelector('[class*=\"styleguide\"]');c&&(c.style.display=\"none\")},100);", null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.webView.evaluateJavascript("document.querySelector('.common-widget-nav').remove();", null);
        this.activity.webView.evaluateJavascript("document.querySelector('.pano-logo').remove()", null);
        this.activity.webView.evaluateJavascript("window.onbeforeunload = function(event) {return false;}", null);
        //获取内容淹没在广告中的元素、有一个随机字符串id或class名称,并去除 目标元素在dom中找到才执行
        this.activity.webView.evaluateJavascript("timerToRemoveDom=setInterval(()=>{window.onbeforeunload=function(e){return!1};var e=document.querySelector('[class*=\"Theme1_right\"]');e&&(e.style.opacity=0);var t=document.querySelector('[class*=\"Theme1_right\"]');t&&(t.style.opacity=0);var o=document.querySelector('[class*=\"TitleContainer\"]');o&&(o.style.opacity=0);var l=document.querySelectorAll('[class*=\"Ads\"] ');l&&l.length&&l.length>0&&l.forEach(e=>e.style.opacity=0);var r=document.querySelectorAll('[class*=\"block-horizontal-layout\"]');r&&r.length&&r.length>0&&r.forEach(e=>{e.innerHTML.indexOf(\"广告\")>0&&(e.style.opacity=0)});var c=document.querySelector('[class*=\"styleguide\"]');c&&(c.style.display=\"none\")},1),setTimeout(()=>{document.querySelector(\"#app \u003e div[class*=\'Container_container_\'] \u003e div \u003e div \u003e em\").click()},1500),clearInterval(timerToRemoveDom),timerToRemoveDom=setInterval(()=>{window.onbeforeunload=function(e){return!1};var e=document.querySelector('[class*=\"Theme1_right\"]');e&&(e.style.opacity=0);var t=document.querySelector('[class*=\"Theme1_right\"]');t&&(t.style.opacity=0);var o=document.querySelector('[class*=\"TitleContainer\"]');o&&(o.style.opacity=0);var l=document.querySelectorAll('[class*=\"Ads\"] ');l&&l.length&&l.length>0&&l.forEach(e=>e.style.opacity=0);var r=document.querySelectorAll('[class*=\"block-horizontal-layout\"]');r&&r.length&&r.length>0&&r.forEach(e=>{e.innerHTML.indexOf(\"广告\")>0&&(e.style.opacity=0)});var c=document.querySelector('[class*=\"styleguide\"]');c&&(c.style.display=\"none\")},100);", null);
    }
}

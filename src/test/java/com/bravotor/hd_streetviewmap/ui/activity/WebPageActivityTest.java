/*
 * Opens the three web-page activities with a url extra pointing at a VR page on the local server.
 * It checks that each loads that URL with JavaScript and DOM storage on and file access off,
 * installs its own WebViewClient, and runs its scripts once the page reports finished. It also
 * checks that a VR page mutes the music stream while alive and restores it on destroy, and that
 * back steps through page history before closing. The music volume is set to 7 before each test so
 * the restore can be told apart from the muted 0.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.webkit.WebView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.config.MyBaseConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import server.LocalServer;
import storage.CacheStore;

/**
 * The VR and street-view web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    /**
     * The one address every page is opened with, built in setUp from the configured API host.
     */
    private String url;
    private AudioManager audio;

    @Before
    public void setUp() {
        LocalServer.start();
        url = MyBaseConfig.getBaseApiHost() + "/static/vr/1.html";
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
        audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // A known starting level of 7, with no UI flags: the VR pages must bring it to 0 and back
        // to 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
    }

    @Test
    public void vr720PageLoadsItsUrlMutedWithItsScriptsAndBanner() {
        ActivityController<VR720WebViewActivity> controller = open(VR720WebViewActivity.class);
        ShadowWebView web = loaded(controller.get().webView);
        assertTrue(web.getWebViewClient() instanceof VR720WebViewClient);
        assertTrue(web.getWebChromeClient() instanceof WebConsoleChromeClient);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Half a second lets the banner request run. The ad manager's log lines under tag k0 must
        // then mention zs_ad_key_5.
        AppTestSupport.runFor(Duration.ofMillis(500));
        // the banner request reaches the ad manager with the page's banner box
        assertTrue(ShadowLog.getLogsForTag("k0").stream().anyMatch(log -> log.msg.contains("zs_ad_key_5")));
        // Destroying the page restores the volume it had before muting.
        controller.pause().stop().destroy();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void vrAndStreetViewPagesLoadTheirUrlWithTheirScripts() {
        ActivityController<VRWebViewActivity> vr = open(VRWebViewActivity.class);
        assertTrue(loaded(vr.get().webView).getWebViewClient() instanceof VRWebViewClient);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        vr.pause().stop().destroy();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // For the street-view page only the loaded URL, the settings, the scripts and the client
        // type are checked.
        ActivityController<StreetViewActivity> street = open(StreetViewActivity.class);
        assertTrue(loaded(street.get().webView).getWebViewClient() instanceof StreetViewWebViewClient);
    }

    @Test
    public void backGoesBackInThePageThenClosesIt() {
        VR720WebViewActivity page = open(VR720WebViewActivity.class).get();
        ShadowWebView web = shadowOf(page.webView);
        // With two history entries the first back goes back in the page. With nothing left to go
        // back to, the second back finishes it.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(url + "#next");
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        StreetViewActivity street = open(StreetViewActivity.class).get();
        // The street-view page also closes from its own back button.
        street.backButton.performClick();
        assertTrue(street.isFinishing());
    }

    private <T extends Activity> ActivityController<T> open(Class<T> page) {
        // Every page reads its address from the url extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("url", url);
        return Robolectric.buildActivity(page, intent).setup();
    }

    /** The page's web view after its page loaded: the url given, its settings, scripts run. */
    private ShadowWebView loaded(WebView webView) {
        ShadowWebView web = shadowOf(webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // File access must be off even though scripts and DOM storage are on.
        assertFalse(webView.getSettings().getAllowFileAccess());
        // the WebView reports the page finished: its client injects the page scripts
        web.getWebViewClient().onPageFinished(webView, url);
        // Only checks that some script was evaluated, not what it contained.
        assertNotNull(web.getLastEvaluatedJavascript());
        return web;
    }
}

/*
 * Tests WebActivity opened with a title and a URL to LocalServer's protection page. It checks the
 * title, the loaded URL and WebView settings, the progress bar, lifting the image block, and the
 * back button. The file-chooser tests follow one path: chooseFile fires onShowFileChooser, and the
 * storage request shows a hint over the page. Granting leads to the picker once the page resumes,
 * and denying leads to a dialog that opens the app's settings. setUp builds a fresh page for every
 * test, and the helpers all act on that page.
 */
package com.bravotor.lib_base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import server.LocalServer;

/**
 * The web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private String url;
    private ActivityController<WebActivity> controller;
    private WebActivity page;

    @Before
    public void setUp() {
        LocalServer.start();
        // The same string goes in as the extra and is compared with the WebView's last loaded URL.
        url = MyBaseConfig.getBaseProtectionUrl() + "?type=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "用户协议").putExtra("url", url);
        // setup() runs create, start and resume. The controller is kept so a test can pause and
        // resume the page later.
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        page = controller.get();
    }

    @Test
    public void pageShowsItsTitleUrlAndProgressAndGoesBack() {
        WebView web = page.binding.webview;
        assertEquals("用户协议", page.binding.navTitle.navTitle.getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // The shadow WebView loads nothing, so the chrome and view clients are called by hand to
        // act out loading.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        // At 40 the bar shows that value and is visible, and at 100 it is hidden.
        assertEquals(40, page.binding.progressBar.getProgress());
        assertEquals(View.VISIBLE, page.binding.progressBar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());
        // images, held back while the page loads, are let through once it has finished
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(web.getSettings().getBlockNetworkImage());

        // The title bar's left button finishes the page.
        page.binding.navTitle.navLeftButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileChooserAsksForStorageThenOpensThePicker() {
        // While the request is unanswered, the storage hint stays over the page.
        ShadowActivity.PermissionsRequest request = chooseFile();
        assertTrue(hintShown());

        // The shadow application is granted the permissions too, so later permission checks agree
        // with the result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        answer(request, PackageManager.PERMISSION_GRANTED);
        // Answering the request removes the hint, whatever the result.
        assertFalse(hintShown());
        // back from the system's permission prompt
        controller.pause().resume();
        // The picker's intent is only read here, not built.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void deniedStorageLeadsToTheAppsSettings() {
        // With every storage permission denied, the hint goes and the failure dialog shows.
        answer(chooseFile(), PackageManager.PERMISSION_DENIED);
        assertFalse(hintShown());
        GeneralInfoDialog dialog = (GeneralInfoDialog) AppTestSupport.shownDialog();
        assertEquals("申请授权失败", dialog.binding.tvInfoTitle.getText().toString());
        // The dialog's right button opens this package's app-details settings.
        dialog.binding.btnRight.performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + page.getPackageName(), settings.getDataString());
    }

    @Test
    public void aPageWithoutUrlCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("title", "用户协议");
        // With no "url" extra, the page finishes during setup.
        assertTrue(Robolectric.buildActivity(WebActivity.class, intent).setup().get().isFinishing());
    }

    /** The page's file input is tapped: the storage permission is asked for. */
    private ShadowActivity.PermissionsRequest chooseFile() {
        // a second on the page (the picker takes no tap in the 600 ms after the clock's start)
        AppTestSupport.runFor(Duration.ofSeconds(1));
        WebView web = page.binding.webview;
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Returning true shows the page claims the chooser; the callback does nothing and the
        // params are null.
        assertTrue(chrome.onShowFileChooser(web, uris -> { }, null));
        // Gives the activity time to issue the permission request before it is read.
        AppTestSupport.runFor(Duration.ofMillis(300));
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // Exactly the STORAGE_CODE permissions are asked for, in that order.
        assertArrayEquals(PermissionCode.STORAGE_CODE.getPerms(), request.requestedPermissions);
        return request;
    }

    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        // Every requested permission gets the same result, sent back with the request's own code.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The storage hint laid over the page. */
    private boolean hintShown() {
        ArrayList<View> found = new ArrayList<>();
        // The hint is searched for in the whole window, not in the page's binding.
        page.getWindow().getDecorView().findViewsWithText(found, "存储权限使用说明", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}

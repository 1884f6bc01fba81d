/*
 * Answers a WebView file input with the images picked in the picture library. It turns each picked
 * path into a URI and hands the array to the activity's pending callback. The callback is answered
 * at most once, then cleared.
 */
package com.bravotor.lib_base;

import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands the images picked for a page's file input back to the WebView through the activity's
 * pending filePathCallback, which is used once and cleared.
 */
public final class ChooserCallback implements OnResultCallbackListener<LocalMedia> {
    public final WebActivity activity;

    public ChooserCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        Uri[] uris = new Uri[result.size()];
        for (int i = 0; i < result.size(); i++) {
            String path = result.get(i).getAvailablePath();
            // Content paths are already URIs and are parsed as they are. Plain file paths are
            // wrapped with fromFile.
            uris[i] = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
        }
        deliver(uris);
    }

    @Override
    public void onCancel() {
        // a null value tells the page that nothing was chosen
        deliver(null);
    }

    /**
     * Clearing the field after the call means a second result or cancel finds null and does
     * nothing. ProgressWebChromeClient sets a new callback for each chooser.
     */
    private void deliver(Uri[] uris) {
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(uris);
            activity.filePathCallback = null;
        }
    }
}

// Stand-in for the Kuaishou ad SDK (com.kwad, not served): a loaded splash ad and its view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);

    /**
     * Empty here; the Kuaishou SDK's listener has show, click and skip callbacks.
     */
    interface SplashScreenAdInteractionListener {
    }
}

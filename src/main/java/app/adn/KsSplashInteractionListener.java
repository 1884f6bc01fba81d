/*
 * Implements the Kuaishou listener interface and keeps a final link back to its adapter, fixed at
 * construction.
 */
package app.adn;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * The interaction listener a Kuaishou splash view is made with, for its adapter.
 */
public final class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashAdapter adapter;

    public KsSplashInteractionListener(KsSplashAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * A single mutable field that stays null until it is set.
 */
package app.adn;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * A Kuaishou splash ad held for the mediation SDK.
 */
public final class KsSplashAdapter {
    public KsSplashScreenAd ad;
}

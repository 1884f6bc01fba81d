/*
 * One public mutable field, null until it is assigned.
 */
package app.adn;

import com.kwad.sdk.api.KsNativeAd;

/**
 * A Kuaishou native ad held for the mediation SDK.
 */
public final class KsNativeAdapter {
    public KsNativeAd ad;
}

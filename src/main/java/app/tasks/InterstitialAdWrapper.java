/*
 * Abstract: a subclass must supply getCpm, while ad is a plain mutable field.
 */
package app.tasks;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A GDT interstitial held for the mediation SDK. getCpm is the price it won at, which the
 * mediation side supplies.
 */
public abstract class InterstitialAdWrapper {
    public UnifiedInterstitialAD ad;

    public abstract double getCpm();
}

/*
 * Subclasses must supply getCpm; bannerView is a mutable field that starts null.
 */
package app.tasks;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A GDT banner held for the mediation SDK. getCpm is the price it won at, which the mediation
 * side supplies.
 */
public abstract class BannerAdWrapper {
    public UnifiedBannerView bannerView;

    public abstract double getCpm();
}

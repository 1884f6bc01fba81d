/*
 * The ad is fixed at construction and can't be swapped later.
 */
package app.gdt;

/**
 * Carries the events of one GDT native ad to the mediation SDK.
 */
public final class GdtNativeEventBridge {
    public final GdtNativeAd ad;

    public GdtNativeEventBridge(GdtNativeAd ad) {
        this.ad = ad;
    }
}

/*
 * Keeps a final back-reference to its feed ad, set at construction.
 */
package app.gdt;

/**
 * Carries the events of one GDT feed ad to the mediation SDK.
 */
public final class GdtFeedEventBridge {
    public final GdtFeedAd ad;

    public GdtFeedEventBridge(GdtFeedAd ad) {
        this.ad = ad;
    }
}

/*
 * Plain mutable fields: bridge and ad start null, and flag starts false.
 */
package app.gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One GDT feed ad handed to the mediation SDK, with the bridge of its events.
 */
public final class GdtFeedAd {
    public boolean flag;
    public GdtFeedEventBridge bridge;
    public NativeUnifiedADData ad;
}

/*
 * Mutable fields only: flag starts false, while bridge and ad start null.
 */
package app.gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One GDT native ad handed to the mediation SDK, with the bridge of its events.
 */
public final class GdtNativeAd {
    public boolean flag;
    public GdtNativeEventBridge bridge;
    public NativeUnifiedADData ad;
}

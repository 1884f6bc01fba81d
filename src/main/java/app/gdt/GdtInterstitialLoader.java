/*
 * Holds the SDK callback, the GDT interstitial being loaded and the wrapper handed out; all three
 * start null.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Loads a GDT interstitial for the mediation SDK; callback takes the load results, info is the
 * loaded ad.
 */
public final class GdtInterstitialLoader {
    public Caller callback;
    public UnifiedInterstitialAD ad;
    public GdtInterstitialAd info;
}

/*
 * Pairs the loaded GDT interstitial with the SDK callback; both fields are mutable and start null.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A loaded GDT interstitial as the mediation SDK sees it; callback takes its events.
 */
public final class GdtInterstitialAd {
    public UnifiedInterstitialAD ad;
    public Caller callback;
}

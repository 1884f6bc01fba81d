/*
 * Links the GDT splash, the loader that produced it and the SDK callback; all three start null.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.splash.SplashAD;

/**
 * A loaded GDT splash as the mediation SDK sees it; callback takes its events.
 */
public final class GdtSplashAd {
    public SplashAD ad;
    public GdtSplashLoader loader;
    public Caller callback;
}

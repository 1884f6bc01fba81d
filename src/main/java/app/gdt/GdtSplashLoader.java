/*
 * Holds the SDK callback, the GDT splash being loaded and the wrapper handed out, all of them
 * mutable.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.splash.SplashAD;

/**
 * Loads a GDT splash for the mediation SDK; callback takes the load results, info is the loaded
 * ad.
 */
public final class GdtSplashLoader {
    public Caller callback;
    public SplashAD ad;
    public GdtSplashAd info;
}

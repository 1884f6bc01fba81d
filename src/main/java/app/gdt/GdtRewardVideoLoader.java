/*
 * prepareInfo makes the ad lazily, once per loader.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * Loads a GDT reward video for the mediation SDK; callback takes the load results, info is the
 * loaded ad.
 */
public final class GdtRewardVideoLoader {
    public Caller callback;
    public GdtRewardVideoAd info;

    /**
     * Makes the ad handed to the SDK on the first load result.
     */
    public void prepareInfo() {
        // Repeated load results reuse the first ad instead of replacing it.
        if (info == null) {
            info = new GdtRewardVideoAd();
        }
    }
}

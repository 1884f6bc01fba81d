/*
 * notifyLoadFailed is static and takes the loader explicitly; it wraps the GDT error in GdtAdError
 * before building the SDK value set.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.util.AdError;

import app.adn.GdtAdError;

/**
 * Loads GDT feed ads for the mediation SDK; callback takes the load results.
 */
public final class GdtFeedLoader {
    public Caller callback;

    /**
     * Hands the failure to the SDK the way the other loaders do: the error under 50006, call 60001.
     */
    public static void notifyLoadFailed(GdtFeedLoader loader, AdError adError) {
        // With no callback set, the failure is dropped without any report.
        if (loader.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            create.add(50006, new GdtAdError(adError));
            loader.callback.call(60001, create.build(), null);
        }
    }
}

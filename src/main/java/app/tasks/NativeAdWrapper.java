/*
 * Two mutable fields; nativeAd is typed Object, so users must cast it.
 */
package app.tasks;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A GDT native ad held for the mediation SDK: mGMAd is the SDK's side of the ad, nativeAd the GDT
 * ad the logs name.
 */
public final class NativeAdWrapper {
    public Caller mGMAd;
    public Object nativeAd;
}

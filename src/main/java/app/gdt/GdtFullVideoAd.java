/*
 * One mutable Caller field, null until it is assigned.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A GDT full-screen video ad as the mediation SDK sees it; callback takes its events.
 */
public final class GdtFullVideoAd {
    public Caller callback;
}

/*
 * callback is a plain mutable field and stays null until it is assigned.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A GDT template ad as the mediation SDK sees it; callback takes its video events.
 */
public final class GdtExpressAd {
    public Caller callback;
}

/*
 * Only the callback is stored; it is mutable and starts null.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A GDT reward video ad as the mediation SDK sees it; callback takes its show, click and close
 * events.
 */
public final class GdtRewardVideoAd {
    public Caller callback;
}

/*
 * A single mutable callback field, null until it is assigned.
 */
package app.gdt;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * Loads GDT native ads for the mediation SDK; callback takes the load results.
 */
public final class GdtNativeLoader {
    public Caller callback;
}

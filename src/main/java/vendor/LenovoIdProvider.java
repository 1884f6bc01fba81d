package vendor;

import id.IdProvider;

/**
 * Lenovo's and zuk's advertising-id provider.
 */
public final class LenovoIdProvider implements IdProvider {
    public boolean initialized;
    public boolean connected;
}

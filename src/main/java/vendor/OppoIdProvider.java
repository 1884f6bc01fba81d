package vendor;

import id.IdProvider;

/**
 * The advertising-id provider of oppo, oneplus and realme.
 */
public final class OppoIdProvider implements IdProvider {
    public boolean initialized;
}

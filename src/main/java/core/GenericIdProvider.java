package core;

import id.IdProvider;

/**
 * Advertising-id provider by kind: 5 for Huawei and Honor systems, 6 for vivo.
 */
public final class GenericIdProvider implements IdProvider {
    public final int kind;

    public GenericIdProvider(int kind) {
        this.kind = kind;
    }
}

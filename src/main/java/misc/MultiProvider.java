package misc;

import id.IdProvider;

/**
 * Provider by kind: 6 is nubia's advertising-id provider, 9 the device info of a sequence report.
 */
public final class MultiProvider implements IdProvider {
    public final int kind;

    public MultiProvider(int kind) {
        this.kind = kind;
    }
}

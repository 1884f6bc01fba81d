/*
 * Pairs any value with an int kind tag. Both are set once, in the constructor.
 */
package com.bravotor.lib_base.base;

public final class KindedHolder {
    public final int kind;
    public final Object value;

    public KindedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}

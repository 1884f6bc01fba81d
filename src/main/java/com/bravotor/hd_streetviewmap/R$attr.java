package com.bravotor.hd_streetviewmap;

/**
 * Each value here is also an element of R$styleable.GradientTextView, at its matching index.
 */
public final class R$attr {
    public static int angle = 0x7f030031;
    public static int endColor = 0x7f0301c0;
    public static int startColor = 0x7f0304b5;

    private R$attr() {
    }
}

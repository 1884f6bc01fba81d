package com.bravotor.hd_streetviewmap;

public final class R$styleable {
    public static int[] GradientTextView = {0x7f030031, 0x7f0301c0, 0x7f0304b5};
    /**
     * Indices into GradientTextView; keep them matching the array order angle, endColor,
     * startColor.
     */
    public static int GradientTextView_angle = 0;
    public static int GradientTextView_endColor = 1;
    public static int GradientTextView_startColor = 2;

    private R$styleable() {
    }
}

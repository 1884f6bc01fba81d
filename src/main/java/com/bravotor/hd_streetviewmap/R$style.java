package com.bravotor.hd_streetviewmap;

public final class R$style {
    public static int AppTheme = 0x7f12000d;
    /**
     * The underscore stands for a dot in the style's resource name.
     */
    public static int AppTheme_NoActionBar = 0x7f12000e;
    public static int Theme_HdStreetViewMap = 0x7f12024d;

    private R$style() {
    }
}

package com.bravotor.hd_streetviewmap;

public final class R$color {
    public static int black = 0x7f050021;
    public static int dodger_blue = 0x7f05009b;
    /**
     * Same name as R$drawable.ic_launcher_background but a different ID; pass this one only to
     * color lookups.
     */
    public static int ic_launcher_background = 0x7f0500a3;
    public static int purple_200 = 0x7f05036e;
    public static int purple_500 = 0x7f05036f;
    public static int purple_700 = 0x7f050370;
    public static int teal_200 = 0x7f05037d;
    public static int teal_700 = 0x7f05037e;
    public static int white = 0x7f0503a5;

    private R$color() {
    }
}

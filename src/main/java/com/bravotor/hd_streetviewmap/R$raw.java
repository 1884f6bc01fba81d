package com.bravotor.hd_streetviewmap;

public final class R$raw {
    /**
     * Raw files are opened unprocessed, for example through Resources.openRawResource with this
     * ID.
     */
    public static int lottie_pay_button = 0x7f100001;
    public static int lottie_pay_button2 = 0x7f100002;

    private R$raw() {
    }
}

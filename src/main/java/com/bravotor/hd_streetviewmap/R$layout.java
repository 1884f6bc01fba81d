package com.bravotor.hd_streetviewmap;

/**
 * Layout IDs passed to setContentView or LayoutInflater.inflate.
 */
public final class R$layout {
    public static int activity_main = 0x7f0b001c;
    public static int activity_map = 0x7f0b001d;
    public static int activity_map_control_item = 0x7f0b001e;
    public static int activity_map_dest_mark_flag = 0x7f0b001f;
    public static int activity_map_mark_flag = 0x7f0b0020;
    public static int activity_map_type_view_item = 0x7f0b0021;
    public static int activity_onboarding = 0x7f0b0022;
    public static int activity_onboarding_item = 0x7f0b0023;
    public static int activity_search = 0x7f0b0024;
    public static int activity_search_item = 0x7f0b0025;
    public static int activity_splash = 0x7f0b0026;
    public static int activity_vip_pay = 0x7f0b0028;
    public static int activity_vr_webview = 0x7f0b0029;
    public static int activity_webview = 0x7f0b002a;
    public static int adapter_pay_type = 0x7f0b002b;
    public static int adapter_vip_fake_acclaim = 0x7f0b002c;
    public static int adapter_vip_item = 0x7f0b002d;
    public static int adapter_vr_empty = 0x7f0b002e;
    public static int adapter_vr_item = 0x7f0b002f;
    /**
     * Use this field name exactly as spelled here; it matches the layout file name.
     */
    public static int dialog_vip_agree_agteement = 0x7f0b0055;
    public static int fragment_mine = 0x7f0b0056;
    public static int fragment_vr = 0x7f0b0057;

    private R$layout() {
    }
}

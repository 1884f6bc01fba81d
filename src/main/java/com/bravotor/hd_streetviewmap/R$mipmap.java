package com.bravotor.hd_streetviewmap;

/**
 * Mipmap IDs share names with drawables (ic_launcher_foreground, ic_mark_car) but not values:
 * ic_mark_car is 0x7f0e0010 here and 0x7f070153 in R$drawable. Import the intended class
 * explicitly.
 */
public final class R$mipmap {
    public static int bg_first = 0x7f0e0000;
    public static int bg_map_hot_btn = 0x7f0e0001;
    public static int bg_map_img_pin_bg = 0x7f0e0002;
    public static int bg_map_noimg = 0x7f0e0003;
    public static int bg_map_normal_btn = 0x7f0e0004;
    public static int bg_map_road_btn = 0x7f0e0005;
    public static int bg_map_satellite_btn = 0x7f0e0006;
    public static int decoration_vip_arabesques = 0x7f0e0007;
    public static int decoration_vr_empty = 0x7f0e0008;
    public static int ic_first_earth = 0x7f0e0009;
    public static int ic_launcher = 0x7f0e000a;
    public static int ic_launcher_foreground = 0x7f0e000b;
    public static int ic_launcher_round = 0x7f0e000c;
    public static int ic_map_mark_end = 0x7f0e000d;
    public static int ic_map_mark_pin = 0x7f0e000e;
    public static int ic_map_mark_start = 0x7f0e000f;
    public static int ic_mark_car = 0x7f0e0010;
    public static int icon_map_vr_point_blue = 0x7f0e0011;
    public static int icon_map_vr_point_yellow = 0x7f0e0012;
    public static int icon_vip_free_ad = 0x7f0e0013;

    private R$mipmap() {
    }
}

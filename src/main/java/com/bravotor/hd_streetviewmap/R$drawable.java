package com.bravotor.hd_streetviewmap;

/**
 * Fields are static but not final, so they are not constant expressions and cannot serve as switch
 * case labels; compare them with if/else instead.
 */
public final class R$drawable {
    public static int bg_adapter_vip_select = 0x7f0700f8;
    public static int bg_adapter_vip_unselect = 0x7f0700f9;
    public static int bg_adapter_vr = 0x7f0700fa;
    public static int bg_black_radius_4 = 0x7f0700fb;
    public static int bg_black_triangle = 0x7f0700fc;
    public static int bg_button_blue_border_capsule = 0x7f0700fd;
    public static int bg_button_gold_capsule = 0x7f0700ff;
    public static int bg_button_red_border_capsule = 0x7f070104;
    public static int bg_button_vip_pay = 0x7f070106;
    public static int bg_button_vr = 0x7f070107;
    public static int bg_fake_box = 0x7f07010b;
    public static int bg_fragment_vr = 0x7f07010d;
    public static int bg_gradient = 0x7f07010e;
    public static int bg_mark_panel = 0x7f070111;
    public static int bg_mark_white_panel = 0x7f070112;
    public static int bg_red_msg_dot = 0x7f070113;
    public static int bg_search_box = 0x7f070114;
    public static int bg_search_linear = 0x7f070115;
    public static int bg_setting_card = 0x7f070116;
    public static int bg_start_next_btn = 0x7f070117;
    public static int bg_top_show_scenery_mask = 0x7f070119;
    public static int bg_vip_card = 0x7f07011b;
    public static int bg_vip_countdown = 0x7f07011c;
    public static int bg_vip_coupons_tag = 0x7f07011d;
    public static int bg_vip_item_avg_price = 0x7f07011e;
    public static int bg_vip_item_avg_price_select = 0x7f07011f;
    public static int bg_vip_pay_bottom = 0x7f070120;
    public static int bg_white_50_radius_100 = 0x7f070121;
    public static int bg_white_border_radius_10 = 0x7f070122;
    public static int bg_white_radius_100 = 0x7f070123;
    public static int bg_white_radius_8 = 0x7f070124;
    public static int bg_white_radius_border_black = 0x7f070125;
    public static int decoration_mountains = 0x7f07012e;
    public static int decoration_mountains_card = 0x7f07012f;
    public static int decoration_nephogram = 0x7f070130;
    public static int decoration_nephogram_card = 0x7f070131;
    public static int decoration_street = 0x7f070132;
    public static int decoration_street_card = 0x7f070133;
    public static int decoration_vip_crown = 0x7f070134;
    public static int decoration_vr_icon = 0x7f070135;
    public static int ic_back_btn = 0x7f07013e;
    public static int ic_clearable = 0x7f070140;
    /**
     * Each control icon except ic_control_reset has a _select counterpart with its own ID.
     */
    public static int ic_control_flag = 0x7f070142;
    public static int ic_control_flag_select = 0x7f070143;
    public static int ic_control_foot = 0x7f070144;
    public static int ic_control_foot_select = 0x7f070145;
    public static int ic_control_map = 0x7f070146;
    public static int ic_control_map_select = 0x7f070147;
    public static int ic_control_reset = 0x7f070148;
    public static int ic_control_street = 0x7f070149;
    public static int ic_control_street_select = 0x7f07014a;
    public static int ic_launcher_background = 0x7f07014c;
    /**
     * R$mipmap.ic_launcher_foreground has the same name but a different ID (0x7f0e000b); the class
     * you reference decides which image loads.
     */
    public static int ic_launcher_foreground = 0x7f07014d;
    public static int ic_logo_background = 0x7f07014e;
    public static int ic_map_pin = 0x7f070152;
    /**
     * R$mipmap.ic_mark_car (0x7f0e0010) is a distinct resource with the same name.
     */
    public static int ic_mark_car = 0x7f070153;
    public static int ic_mark_flag = 0x7f070154;
    public static int ic_marker_flag_model = 0x7f070155;
    public static int ic_position_flag = 0x7f07015a;
    public static int ic_position_pin = 0x7f07015b;
    public static int ic_search = 0x7f07015c;
    public static int ic_search2 = 0x7f07015d;
    public static int ic_tabbar_map = 0x7f070160;
    public static int ic_tabbar_map_select = 0x7f070161;
    public static int ic_tabbar_mine = 0x7f070162;
    public static int ic_tabbar_mine_select = 0x7f070163;
    public static int ic_tabbar_vr = 0x7f070164;
    public static int ic_tabbar_vr_select = 0x7f070165;
    public static int icon_arrow_more = 0x7f070166;
    public static int icon_check_checked_blue = 0x7f070167;
    public static int icon_check_uncheck = 0x7f070168;
    public static int icon_close = 0x7f070169;
    public static int icon_fake_horn = 0x7f07016a;
    public static int icon_my_avatar = 0x7f07016b;
    public static int icon_my_avatar_vip_marker = 0x7f07016c;
    public static int icon_pay_type_alipay = 0x7f07016e;
    public static int icon_pay_type_wechat = 0x7f07016f;
    public static int icon_vip_agreement_check_default = 0x7f070174;
    public static int icon_vip_agreement_checked = 0x7f070175;
    public static int icon_vip_agreement_uncheck = 0x7f070176;
    /**
     * Frames are ordered by name as text, so _10 to _12 sit between _1 and _2: _1 is 0x7f070177
     * and _10 is 0x7f070178. Build a frame list from explicit names, not by stepping through the
     * ID range.
     */
    public static int icon_vr_animation_1 = 0x7f070177;
    public static int icon_vr_animation_10 = 0x7f070178;
    public static int icon_vr_animation_11 = 0x7f070179;
    public static int icon_vr_animation_12 = 0x7f07017a;
    public static int icon_vr_animation_2 = 0x7f07017b;
    public static int icon_vr_animation_3 = 0x7f07017c;
    public static int icon_vr_animation_4 = 0x7f07017d;
    public static int icon_vr_animation_5 = 0x7f07017e;
    public static int icon_vr_animation_6 = 0x7f07017f;
    public static int icon_vr_animation_7 = 0x7f070180;
    public static int icon_vr_animation_8 = 0x7f070181;
    public static int icon_vr_animation_9 = 0x7f070182;
    public static int transparent = 0x7f0702f9;

    /**
     * Private so the holder cannot be instantiated; only the static fields are meant for use.
     */
    private R$drawable() {
    }
}

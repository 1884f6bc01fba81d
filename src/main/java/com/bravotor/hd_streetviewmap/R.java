package com.bravotor.hd_streetviewmap;

public final class R {
    private R() {
    }

    /**
     * Each value here is also an element of R.styleable.GradientTextView, at its matching index.
     */
    public static final class attr {
        public static int angle = 0x7f030031;
        public static int endColor = 0x7f0301c0;
        public static int startColor = 0x7f0304b5;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int dodger_blue = 0x7f05009b;
        /**
         * Same name as R.drawable.ic_launcher_background but a different ID; pass this one only to
         * color lookups.
         */
        public static int ic_launcher_background = 0x7f0500a3;
        public static int purple_200 = 0x7f05036e;
        public static int purple_500 = 0x7f05036f;
        public static int purple_700 = 0x7f050370;
        public static int teal_200 = 0x7f05037d;
        public static int teal_700 = 0x7f05037e;
        public static int white = 0x7f0503a5;

        private color() {
        }
    }

    /**
     * Fields are static but not final, so they are not constant expressions and cannot serve as switch
     * case labels; compare them with if/else instead.
     */
    public static final class drawable {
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
         * R.mipmap.ic_launcher_foreground has the same name but a different ID (0x7f0e000b); the class
         * you reference decides which image loads.
         */
        public static int ic_launcher_foreground = 0x7f07014d;
        public static int ic_logo_background = 0x7f07014e;
        public static int ic_map_pin = 0x7f070152;
        /**
         * R.mipmap.ic_mark_car (0x7f0e0010) is a distinct resource with the same name.
         */
        public static int ic_mark_car = 0x7f070153;
        public static int ic_mark_flag = 0x7f070154;
        public static int ic_marker_flag_model = 0x7f070155;
        public static int ic_onboarding_1 = 0x7f070156;
        public static int ic_onboarding_2 = 0x7f070157;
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
        private drawable() {
        }
    }

    /**
     * View IDs for findViewById and layout lookups. Like every class here, the fields are non-final,
     * so a click handler cannot switch on them; compare with == in an if chain.
     */
    public static final class id {
        public static int adBoxBanner = 0x7f080055;
        public static int adBoxSplash = 0x7f080056;
        public static int adBoxWelcome = 0x7f080057;
        public static int adapterRootBox = 0x7f080058;
        public static int adapterVrRootBox = 0x7f080059;
        public static int address = 0x7f08005b;
        public static int backBtn = 0x7f080083;
        /**
         * bmapView and mapStreetView are different IDs; findViewById returns null when the ID is
         * absent from the inflated layout.
         */
        public static int bmapView = 0x7f08008d;
        public static int btnBack = 0x7f080097;
        public static int btnRechargeVip = 0x7f08009c;
        public static int btnRight = 0x7f08009e;
        public static int btnStart = 0x7f08009f;
        public static int btnSubmit = 0x7f0800a0;
        public static int clVipBox = 0x7f0800ba;
        public static int clearable = 0x7f0800bc;
        public static int controlView = 0x7f0800ce;
        public static int editText = 0x7f080100;
        public static int frameWebBox = 0x7f080122;
        public static int historyText = 0x7f080131;
        public static int icMarkFlag = 0x7f080137;
        public static int icon = 0x7f080138;
        public static int imageView = 0x7f08013e;
        public static int item_icon = 0x7f08014e;
        public static int item_text = 0x7f08014f;
        public static int ivAdapterVrBanner = 0x7f080151;
        public static int ivFakeIcon = 0x7f080156;
        public static int ivMsgDot = 0x7f080158;
        public static int ivPayTypeCheck = 0x7f080159;
        public static int ivPayTypeIcon = 0x7f08015a;
        /**
         * ivScenery1 to ivScenery3 are consecutive (0x7f08015d to 0x7f08015f), but nothing guarantees
         * that stays so; look each one up by name.
         */
        public static int ivScenery1 = 0x7f08015d;
        public static int ivScenery2 = 0x7f08015e;
        public static int ivScenery3 = 0x7f08015f;
        public static int ivTitleSettingBg = 0x7f080160;
        public static int ivTopShowScenery = 0x7f080161;
        public static int ivUserAvatar = 0x7f080162;
        public static int ivUserAvatarVipMarker = 0x7f080163;
        public static int ivVipAgreementCheck = 0x7f080164;
        public static int ivVipCrown = 0x7f080165;
        public static int ivVipFreeAd = 0x7f080166;
        public static int linearAboutMe = 0x7f080404;
        public static int linearContactCustomerService = 0x7f080408;
        public static int linearDebug = 0x7f080409;
        public static int linearFeedback = 0x7f08040a;
        public static int linearLayout = 0x7f08040b;
        public static int linearPayType = 0x7f08040c;
        public static int linearSetting = 0x7f08040e;
        public static int llAdapterVrButton = 0x7f080413;
        public static int llOpenVipCountdown = 0x7f080414;
        public static int llVipAgreement = 0x7f080415;
        public static int mapMark = 0x7f080423;
        public static int mapStreetContainer = 0x7f080424;
        public static int mapStreetImg = 0x7f080425;
        public static int mapStreetText = 0x7f080426;
        public static int mapStreetView = 0x7f080427;
        public static int mapTypeContentView = 0x7f080428;
        public static int mapTypeImg = 0x7f080429;
        public static int mapTypeText = 0x7f08042a;
        public static int mapTypeView = 0x7f08042b;
        public static int navLeftButton = 0x7f08046d;
        public static int rcvPayType = 0x7f0804c8;
        public static int rcvVipItemList = 0x7f0804c9;
        public static int recFakeAcclaim = 0x7f0804ca;
        public static int recVrList = 0x7f0804cb;
        public static int scrollContent = 0x7f0804e8;
        public static int scrollView = 0x7f0804eb;
        public static int searchHistoryLayout = 0x7f0804ed;
        public static int searchItemLayout = 0x7f0804ee;
        public static int searchView = 0x7f0804ef;
        public static int splashBackground = 0x7f080511;
        public static int tabbar = 0x7f080531;
        public static int text = 0x7f08053f;
        public static int textDesc = 0x7f080541;
        /**
         * textTitle, title and tvVrFragmentTitle are distinct IDs. One ID reused in several layouts is
         * still one value, so findViewById on a parent returns the first matching descendant.
         */
        public static int textTitle = 0x7f080546;
        public static int title = 0x7f080556;
        public static int touchFilterBox = 0x7f080562;
        public static int tvAdapterVrTitle = 0x7f08057b;
        public static int tvAvgPrice = 0x7f08057f;
        public static int tvCornerMark = 0x7f080583;
        public static int tvCumulativeDownloadsContent = 0x7f080584;
        public static int tvCumulativeDownloadsTitle = 0x7f080585;
        public static int tvCustomerPhone = 0x7f080586;
        public static int tvCustomerPhoneIcon = 0x7f080587;
        public static int tvFakeAcclaimContent = 0x7f080588;
        public static int tvInfoContent = 0x7f08058a;
        public static int tvMapLicenseInfo = 0x7f08058e;
        public static int tvOpenVipCountdown = 0x7f08058f;
        /**
         * tvOpenVipCountdownHH, MM and SS are three separate IDs, so each view is looked up and
         * updated on its own.
         */
        public static int tvOpenVipCountdownHH = 0x7f080590;
        public static int tvOpenVipCountdownHint = 0x7f080591;
        public static int tvOpenVipCountdownMM = 0x7f080592;
        public static int tvOpenVipCountdownSS = 0x7f080593;
        public static int tvOpenVipItemTitle = 0x7f080594;
        public static int tvOriginPrice = 0x7f080595;
        public static int tvPayTypeTitle = 0x7f080596;
        public static int tvPrice = 0x7f080598;
        public static int tvServiceHoursContent = 0x7f08059a;
        public static int tvServiceHoursTitle = 0x7f08059b;
        public static int tvUserLogin = 0x7f08059f;
        public static int tvUserName = 0x7f0805a0;
        public static int tvVipAgreement = 0x7f0805a1;
        public static int tvVipContent = 0x7f0805a2;
        public static int tvVipItemTitle = 0x7f0805a3;
        public static int tvVipTitle = 0x7f0805a4;
        public static int tvVrFragmentTitle = 0x7f0805a5;
        public static int view = 0x7f0805cc;
        public static int viewIndicator1 = 0x7f0805cf;
        public static int viewIndicator2 = 0x7f0805d0;
        public static int viewPageContent = 0x7f0805d1;
        public static int viewPager = 0x7f0805d2;
        public static int webview = 0x7f0805df;

        /**
         * Private so the class holds only static IDs and is never instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout IDs passed to setContentView or LayoutInflater.inflate.
     */
    public static final class layout {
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

        private layout() {
        }
    }

    /**
     * Mipmap IDs share names with drawables (ic_launcher_foreground, ic_mark_car) but not values:
     * ic_mark_car is 0x7f0e0010 here and 0x7f070153 in R.drawable. Import the intended class
     * explicitly.
     */
    public static final class mipmap {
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

        private mipmap() {
        }
    }

    public static final class raw {
        /**
         * Raw files are opened unprocessed, for example through Resources.openRawResource with this
         * ID.
         */
        public static int lottie_pay_button = 0x7f100001;
        public static int lottie_pay_button2 = 0x7f100002;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f11001d;
        /**
         * Each http_ message is a separate string. getString with an ID that is not in the resources
         * throws Resources.NotFoundException.
         */
        public static int http_data_explain_error = 0x7f11003b;
        public static int http_network_error = 0x7f11003c;
        public static int http_request_cancel = 0x7f11003d;
        public static int http_response_error = 0x7f11003e;
        public static int http_server_error = 0x7f11003f;
        public static int http_server_out_time = 0x7f110040;
        public static int http_token_error = 0x7f110041;
        public static int http_unknown_error = 0x7f110042;
        public static int searchPlaceholder = 0x7f11012c;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 0x7f12000d;
        /**
         * The underscore stands for a dot in the style's resource name.
         */
        public static int AppTheme_NoActionBar = 0x7f12000e;
        public static int Theme_HdStreetViewMap = 0x7f12024d;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] GradientTextView = {0x7f030031, 0x7f0301c0, 0x7f0304b5};
        /**
         * Indices into GradientTextView; keep them matching the array order angle, endColor,
         * startColor.
         */
        public static int GradientTextView_angle = 0;
        public static int GradientTextView_endColor = 1;
        public static int GradientTextView_startColor = 2;

        private styleable() {
        }
    }

    public static final class xml {
        /**
         * Read through Resources.getXml; each ID names one XML file.
         */
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140002;
        public static int network_security_config = 0x7f140005;

        private xml() {
        }
    }
}

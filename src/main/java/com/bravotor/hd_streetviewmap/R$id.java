package com.bravotor.hd_streetviewmap;

/**
 * View IDs for findViewById and layout lookups. Like every class here, the fields are non-final,
 * so a click handler cannot switch on them; compare with == in an if chain.
 */
public final class R$id {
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
    private R$id() {
    }
}

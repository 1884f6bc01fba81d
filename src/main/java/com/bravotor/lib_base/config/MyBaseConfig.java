/*
 * Static fields hold what initConfig is given at start, and getters return them unchanged. Before
 * initConfig they read null, 0 or false, and the three environment getters throw
 * NullPointerException because environmentConfig is still null. Tokens, SDK ids and user flags
 * have no field: each call reads CacheStore.kv, so a value a listener writes is seen on the next
 * call. The review and black-user flags live only in memory and start false in every process.
 */
package com.bravotor.lib_base.config;

import storage.CacheStore;

/**
 * 基础配置: the values the app hands over at start (initConfig), and the ids, tokens and user
 * flags kept in the key-value store.
 */
public class MyBaseConfig {
    private static String versionName;
    private static String appName;
    private static int appIcon;
    private static String packageName;
    private static boolean debug;
    private static int debugAdFree;
    private static EnvironmentConfigInterface environmentConfig;
    private static String vestId;
    private static ChannelEnum channelEnum;
    /**
     * Changed only through setIsReviewStatus and never written to the key-value store.
     */
    private static boolean isReviewStatus;
    private static boolean isBlackUser;

    /**
     * Overwrites every stored field on each call, so a second call replaces all earlier values.
     */
    public static void initConfig(int versionCode, String versionName, String appName, int appIcon, String packageName,
                                  boolean debug, int debugAdFree, EnvironmentConfigInterface environmentConfig,
                                  String vestId, ChannelEnum channelEnum) {
        MyBaseConfig.versionName = versionName;
        MyBaseConfig.appName = appName;
        MyBaseConfig.appIcon = appIcon;
        MyBaseConfig.packageName = packageName;
        MyBaseConfig.debug = debug;
        MyBaseConfig.debugAdFree = debugAdFree;
        MyBaseConfig.environmentConfig = environmentConfig;
        MyBaseConfig.vestId = vestId;
        MyBaseConfig.channelEnum = channelEnum;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getAppName() {
        return appName;
    }

    public static int getAppIcon() {
        return appIcon;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static int getDebugAdFree() {
        return debugAdFree;
    }

    public static EnvironmentEnum getEnvironment() {
        return environmentConfig.getEnvironment();
    }

    public static String getBaseApiHost() {
        return environmentConfig.getBaseApiHost();
    }

    public static String getBaseProtectionUrl() {
        return environmentConfig.getBaseProtectionUrl();
    }

    public static String getVestId() {
        return vestId;
    }

    public static ChannelEnum getChannelEnum() {
        return channelEnum;
    }

    /**
     * The channel's code, as the CHANNEL_ID meta-data gives it.
     */
    public static String getChannelId() {
        // The id is the constant's position, not its name: the first constant gives "0" and the
        // third "2", so reordering ChannelEnum changes the id sent to AppLog and Umeng. A null
        // channelEnum throws NullPointerException.
        return String.valueOf(channelEnum.ordinal());
    }

    public static String getUserToken() {
        // An absent key reads as an empty string, which the splash listeners treat as having no
        // token.
        return CacheStore.kv.getString("KEY_BASE_USER_TOKEN", "");
    }

    public static void setUserToken(String token) {
        CacheStore.kv.putString("KEY_BASE_USER_TOKEN", token);
    }

    public static String getGuestToken() {
        return CacheStore.kv.getString("KEY_BASE_GUEST_TOKEN", "");
    }

    public static void setGuestToken(String token) {
        CacheStore.kv.putString("KEY_BASE_GUEST_TOKEN", token);
    }

    public static String getCsjDeviceId() {
        return CacheStore.kv.getString("KEY_BASE_DID", "");
    }

    /**
     * No vendor identifier service answers on this device, so there is no OAID.
     */
    public static String getOpenAndroidId() {
        return "";
    }

    /**
     * The app does not read the Android ID itself.
     */
    public static String getAndroidId() {
        return "";
    }

    /**
     * Apps can't read the IMEI since Android 10.
     */
    public static String getImei() {
        return "";
    }

    public static String getBuglyAppId() {
        // Read from the key VestConfigListener fills, so it stays empty until a vest config
        // carrying this id has been cached.
        return CacheStore.kv.getString("KEY_SDK_BUGLY_APPID", "");
    }

    public static String getTtAdSdkAppId() {
        return CacheStore.kv.getString("KEY_SDK_TTADSDK_APPID", "");
    }

    public static String getAdSparkAppId() {
        return CacheStore.kv.getString("KEY_SDK_ADSPARK_APPID", "");
    }

    public static String getUmengAppKey() {
        return CacheStore.kv.getString("KEY_SDK_UMENG_APPKEY", "");
    }

    public static String getUmengAppSecret() {
        return CacheStore.kv.getString("KEY_SDK_UMENG_APPSECRET", "");
    }

    public static boolean isVipUser() {
        // Same key SplashUserInfoListener writes from the user-info reply; false when never
        // written.
        return CacheStore.kv.getBoolean("KEY_BASE_USER_IS_VIP", false);
    }

    public static boolean isPromotionUser() {
        return CacheStore.kv.getBoolean("KEY_BASE_USER_IS_PROMOTION", false);
    }

    public static boolean isIsReviewStatus() {
        // True once VersionListener sees reviewStatus 1; a restart brings it back to false.
        return isReviewStatus;
    }

    public static void setIsReviewStatus(boolean isReviewStatus) {
        MyBaseConfig.isReviewStatus = isReviewStatus;
    }

    public static boolean isIsBlackUser() {
        // Holds the last white-list result stored by WhiteUserCheckListener, and is false until
        // then.
        return isBlackUser;
    }

    public static void setIsBlackUser(boolean isBlackUser) {
        MyBaseConfig.isBlackUser = isBlackUser;
    }
}

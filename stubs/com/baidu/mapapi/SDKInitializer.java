// Stand-in for the map SDK (not served): the SDK's start-up, which records the privacy consent, context and coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreePrivacy;
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Needs the privacy consent first, like the SDK it stands in for. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy not agreed: call SDKInitializer.setAgreePrivacy(context, true) first");
        }
        SDKInitializer.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}

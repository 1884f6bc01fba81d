// Stand-in for the map SDK (not served): the SDK's start-up, which needs the privacy consent.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreePrivacy;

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
    }

    /**
     * Empty here; the SDK sets the coordinate type the map takes.
     */
    public static void setCoordType(CoordType type) {
    }
}

// Stand-in for the Pangle mediation SDK (not served): its log for custom adapters.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(Object source, String msg) {
        Log.i("MediationApiLog", source + " " + msg);
    }
}

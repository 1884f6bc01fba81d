// Stand-in for Huawei's advertising identifier client (not served): no Huawei identifier service exists here.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** Throws IOException: there is no Huawei identifier service on this machine to ask. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // Always throws here; Huawei's client returns an Info when HMS Core answers.
        throw new IOException("Huawei advertising identifier service is not available");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}

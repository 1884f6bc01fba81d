// Stand-in for Honor's advertising identifier client (not served): no Honor identifier service exists here.
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** Throws IOException: there is no Honor identifier service on this machine to ask. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Honor advertising identifier service is not available");
    }

    public static final class Info {
        public final String id;
        public final boolean isLimit;

        public Info(String id, boolean isLimit) {
            this.id = id;
            this.isLimit = isLimit;
        }
    }
}

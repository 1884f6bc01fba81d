// Stand-in for the Pangle mediation SDK (not served): the mediation part of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {

    /**
     * Setters ignore their arguments here; Pangle's builder keeps them.
     */
    public static final class Builder {

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo splashRequestInfo) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}

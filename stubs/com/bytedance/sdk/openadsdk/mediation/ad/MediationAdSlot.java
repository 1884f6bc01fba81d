// Stand-in for the Pangle mediation SDK (not served): the mediation part of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    final MediationSplashRequestInfo splashRequestInfo;
    final boolean muted;

    MediationAdSlot(Builder builder) {
        splashRequestInfo = builder.splashRequestInfo;
        muted = builder.muted;
    }

    public static final class Builder {
        private MediationSplashRequestInfo splashRequestInfo;
        private boolean muted;

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo splashRequestInfo) {
            this.splashRequestInfo = splashRequestInfo;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}

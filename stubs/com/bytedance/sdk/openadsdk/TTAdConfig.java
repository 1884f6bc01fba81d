// Stand-in for the Pangle ad SDK (not served): the start-up settings.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    final String appId;
    final boolean useMediation;
    final boolean debug;
    final int themeStatus;
    final boolean supportMultiProcess;
    final TTCustomController customController;
    final MediationConfig mediationConfig;

    TTAdConfig(Builder builder) {
        appId = builder.appId;
        useMediation = builder.useMediation;
        debug = builder.debug;
        themeStatus = builder.themeStatus;
        supportMultiProcess = builder.supportMultiProcess;
        customController = builder.customController;
        mediationConfig = builder.mediationConfig;
    }

    public static final class Builder {
        private String appId;
        private boolean useMediation;
        private boolean debug;
        private int themeStatus;
        private boolean supportMultiProcess;
        private TTCustomController customController;
        private MediationConfig mediationConfig;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder themeStatus(int themeStatus) {
            this.themeStatus = themeStatus;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            this.mediationConfig = mediationConfig;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}

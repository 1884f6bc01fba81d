// Stand-in for the Pangle mediation SDK (not served): the mediation start-up settings.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public final class MediationConfig {

    public static final class Builder {

        /**
         * Ignored here; Pangle keeps this local config.
         */
        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}

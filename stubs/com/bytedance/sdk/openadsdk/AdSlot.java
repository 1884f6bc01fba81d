// Stand-in for the Pangle ad SDK (not served): one ad request.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    final String codeId;
    final int imageHeight;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        imageHeight = builder.imageHeight;
    }

    boolean hasCodeId() {
        return !TextUtils.isEmpty(codeId);
    }

    public static final class Builder {
        private String codeId;
        private int imageHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * Width is dropped here, as are the setters below; Pangle's AdSlot keeps all of them.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

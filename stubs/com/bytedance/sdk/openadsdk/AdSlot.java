// Stand-in for the Pangle ad SDK (not served): one ad request.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    final String codeId;
    final int imageWidth;
    final int imageHeight;
    final float expressWidth;
    final float expressHeight;
    final int orientation;
    final MediationAdSlot mediationAdSlot;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        orientation = builder.orientation;
        mediationAdSlot = builder.mediationAdSlot;
    }

    boolean hasCodeId() {
        return !TextUtils.isEmpty(codeId);
    }

    public static final class Builder {
        private String codeId;
        private int imageWidth;
        private int imageHeight;
        private float expressWidth;
        private float expressHeight;
        private int orientation;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

// Stand-in for the Pangle mediation SDK (not served): builds the keyed values a custom adapter hands back.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class MediationValueSetBuilder {
    private MediationValueSetBuilder() {
    }

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    /**
     * Drops the pair here; Pangle's builder stores it.
     */
    public MediationValueSetBuilder add(int key, Object value) {
        return this;
    }

    public ValueSet build() {
        return new ValueSet();
    }
}

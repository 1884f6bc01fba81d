/*
 * Mediation privacy settings returned by the custom controller. Both overridden flags report
 * false.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class AdPrivacyConfig extends MediationPrivacyConfig {
    @Override
    public final boolean isLimitPersonalAds() {
        return false;
    }
    /** 是否禁止编程推荐 */
    @Override
    public final boolean isProgrammaticRecommend() {
        return false;
    }
}

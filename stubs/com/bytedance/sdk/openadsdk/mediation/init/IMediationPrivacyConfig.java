// Stand-in for the Pangle mediation SDK (not served): the privacy answers for mediated networks.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}

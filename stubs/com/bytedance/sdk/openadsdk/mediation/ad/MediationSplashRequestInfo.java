// Stand-in for the Pangle mediation SDK (not served): the fallback splash source (network, slot, app id, app key).
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    /**
     * Drops its arguments, unlike Pangle's class.
     */
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}

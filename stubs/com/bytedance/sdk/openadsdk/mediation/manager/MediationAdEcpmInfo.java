// Stand-in for the Pangle mediation SDK (not served): what served an ad; here the slot and no price.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediationAdEcpmInfo {
    private static final AtomicInteger requests = new AtomicInteger();

    private final String slotId;
    private final String requestId;

    public MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
        this.requestId = slotId + "-" + requests.incrementAndGet();
    }

    /**
     * These getters give fixed values: this name, a zero eCPM and empty fields. Pangle reports
     * those of the network that served the ad.
     */
    public String getSdkName() {
        return "placeholder";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getSlotId() {
        return slotId;
    }

    public String getLevelTag() {
        return "";
    }

    public String getEcpm() {
        return "0";
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRitType() {
        return "";
    }

    public String getSegmentId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getSubChannel() {
        return "";
    }

    public String getAbTestId() {
        return "";
    }

    public String getScenarioId() {
        return "";
    }

    public String getSubRitType() {
        return "";
    }

    public Map<String, String> getCustomData() {
        return Collections.emptyMap();
    }
}

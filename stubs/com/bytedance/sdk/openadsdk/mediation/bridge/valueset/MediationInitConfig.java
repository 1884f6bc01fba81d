// Stand-in for the Pangle mediation SDK (not served): the settings a custom adapter is started with.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationInitConfig {
}

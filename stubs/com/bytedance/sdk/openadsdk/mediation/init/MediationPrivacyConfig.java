// Stand-in for the Pangle mediation SDK (not served): base of the app's privacy answers.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
}

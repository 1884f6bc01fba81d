// Stand-in for the Pangle ad SDK (not served): what the app lets the SDK read about the device.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Map;

/**
 * Every method is abstract here; Pangle's TTCustomController gives each method a default.
 */
public abstract class TTCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseWifiState();

    public abstract String getDevOaid();

    public abstract boolean alist();

    public abstract boolean isCanUseLocation();

    public abstract String getAndroidId();

    public abstract LocationProvider getTTLocation();

    public abstract boolean isCanUsePermissionRecordAudio();

    public abstract boolean isCanUseAndroidId();

    public abstract Map userPrivacyConfig();

    public abstract IMediationPrivacyConfig getMediationPrivacyConfig();

    public abstract String getMacAddress();
}

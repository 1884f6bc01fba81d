/*
 * Supplies the ad SDK with device identifiers and permission answers during its initialization.
 * Storage, Wi-Fi state and location are allowed only while the wrapped activity holds the matching
 * permission code. Phone state, audio recording and Android ID use return false. The identifier
 * getters pass values through from the base config, and the mediation layer gets its own privacy
 * config object.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 穿山甲 SDK 初始化所需的自定义控制器。
 * <p>
 * 通过此类向穿山甲 SDK 传递设备标识（IMEI、AndroidId、OAID 等）及各项权限的可用情况，
 * 并提供聚合平台的隐私配置。部分 {@code isCanUseXxx} 方法依据当前 Activity 的权限授予情况判断
 * SDK 是否可以读取对应信息。
 * </p>
 */
public final class AdCustomController extends TTCustomController {

	/**
	 * The activity is asked on every SDK query, so the answers follow permission grants made after
	 * construction.
	 */
	public final BaseActivity activity;

	public AdCustomController(BaseActivity activity) {
		this.activity = activity;
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final boolean isCanUsePhoneState() {
		return false;
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final String getDevImei() {
		return MyBaseConfig.getImei();
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final boolean isCanUseWriteExternal() {
		// The storage permission code stands for external write access here.
		return activity.hasPermission(PermissionCode.STORAGE_CODE);
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final boolean isCanUseWifiState() {
		return activity.hasPermission(PermissionCode.WIFI_STATE_CODE);
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final String getDevOaid() {
		return MyBaseConfig.getOpenAndroidId();
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final boolean alist() {
		return false;
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final boolean isCanUseLocation() {
		return activity.hasPermission(PermissionCode.LOCATION_CODE);
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final String getAndroidId() {
		return MyBaseConfig.getAndroidId();
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final LocationProvider getTTLocation() {
		return null;
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final boolean isCanUsePermissionRecordAudio() {
		return false;
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final boolean isCanUseAndroidId() {
		return false;
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final Map userPrivacyConfig() {
		HashMap map = new HashMap();
		// The value is the string "0", not a boolean. A new map is built on each call, so the
		// SDK's changes to it are not kept here.
		map.put("installUninstallListen", "0");
		return map;
	}

	@Override
	public final IMediationPrivacyConfig getMediationPrivacyConfig() {
		return new AdPrivacyConfig();
	}

	@Override // com.bytedance.sdk.openadsdk.TTCustomController
	public final String getMacAddress() {
		return "";
	}
}

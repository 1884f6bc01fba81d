/*
 * Logs the analytics SDK's callbacks for device ids, remote config and A/B grouping. It keeps no
 * state and returns nothing to the SDK.
 */
package app.ads;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;

import org.json.JSONObject;

/**
 * AdSpark（AppLog）数据观察者。
 * <p>
 * 记录设备标识（DID/IID/SSID）的加载与变化、远程配置及 AB 实验分组的下发结果。
 * </p>
 */
public final class AdSparkObserver implements IDataObserver {

	@Override
	public final void onIdLoaded(String did, String iid, String ssid) {
		Log.i("k0", "AdSpark onIdLoaded did=" + did + "，iid=" + iid + "，ssid=" + ssid);
	}

	@Override
	public final void onRemoteConfigGet(JSONObject abcConfig, boolean isNewUser) {
		// abcConfig is dereferenced for the log, so a null config would throw here. The same holds
		// for abcInfo below.
		Log.i("k0", "AdSpark onRemoteConfigGet ：" + isNewUser + "----" + abcConfig.toString());
	}

	@Override
	public final void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid
			, String newIid, String oldSsid, String newSsid)
	{
		// Reads the current device id from the SDK itself, so the log can show it beside the old
		// and new ids passed in.
		final String bd_did = AppLog.getDid();
		Log.i("k0", "AdSpark onRemoteIdGet bd_did=" + bd_did + "，changed=" + changed + "，oldDid=" + oldDid + "，newDid=" + newDid + "，oldIid=" + oldIid + "，newIid=" + newIid + "，oldSsid=" + oldSsid + "，newSsid=" + newSsid);
	}

	@Override
	public final void onRemoteAbConfigGet(JSONObject abcInfo, boolean isNewUser) {
		Log.i("k0", "AdSpark onRemoteAbConfigGet 返回全部进组信息：" + isNewUser + "----" + abcInfo.toString());
	}
}

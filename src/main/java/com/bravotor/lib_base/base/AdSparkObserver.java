/*
 * Receives device-id callbacks from the AppLog SDK. The first time a non-empty device id arrives,
 * through either onRemoteIdGet or onIdLoaded, it stores the ids in the DeviceHelper cache and
 * notifies the owning splash activity through onDeviceIdLoaded. Both id callbacks share the
 * activity's didLoaded flag, so whichever fires first with a usable id is handled and every later
 * call only logs. The two config callbacks only log the received JSON and its changed flag.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;

import app.common.CrashReportUtils;
import app.device.DeviceHelper;

import org.json.JSONObject;
import util.StringBuilders;

public final class AdSparkObserver implements IDataObserver {
    public final BaseSplashActivity activity;

    public AdSparkObserver(BaseSplashActivity baseSplashActivity) {
        this.activity = baseSplashActivity;
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
        // The logged bd_did is read fresh from AppLog, so it can differ from the newDid argument.
        String bdDid = AppLog.getDid();
        StringBuilder builder = new StringBuilder("AdSpark onRemoteIdGet bd_did=");
        builder.append(bdDid);
        builder.append("，changed=");
        builder.append(changed);
        builder.append("，oldDid=");
        StringBuilders.append(builder, oldDid, "，newDid=", newDid, "，oldIid=");
        StringBuilders.append(builder, oldIid, "，newIid=", newIid, "，oldSsid=");
        Log.i("BaseSplashActivity", builder.append(oldSsid).append("，newSsid=").append(newSsid).toString());
        BaseSplashActivity baseSplashActivity = this.activity;
        // Only the first non-empty device id is handled
        if (baseSplashActivity.didLoaded) {
            return;
        }
        if (TextUtils.isEmpty(newDid)) {
            return;
        }
        // The flag is set before any cache write or notification, so a callback arriving later
        // stops at the check above and onDeviceIdLoaded is not reached twice.
        baseSplashActivity.didLoaded = true;
        // The did is written only once: if one is already cached it is kept and the crash reporter
        // is not re-tagged, while iid and ssid below are overwritten. Example: cached "A", newDid
        // "B" leaves the cache at "A", yet onDeviceIdLoaded still fires.
        if (TextUtils.isEmpty(DeviceHelper.cache.getString("KEY_BASE_DID", "")) && !TextUtils.isEmpty(newDid)) {
            CrashReportUtils.setDeviceId(newDid);
            DeviceHelper.cache.putString("KEY_BASE_DID", newDid);
        }
        if (!TextUtils.isEmpty(newIid)) {
            DeviceHelper.cache.putString("KEY_BASE_IID", newIid);
        }
        if (!TextUtils.isEmpty(newSsid)) {
            DeviceHelper.cache.putString("KEY_BASE_SSID", newSsid);
        }
        // newDid is known to be non-empty here because of the earlier return, so this branch
        // always notifies the activity.
        if (!TextUtils.isEmpty(newDid)) {
            baseSplashActivity.onDeviceIdLoaded();
        }
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onIdLoaded(String did, String iid, String ssid) {
        StringBuilder builder = new StringBuilder("AdSpark onIdLoaded did=");
        builder.append(did);
        builder.append("，iid=");
        builder.append(iid);
        builder.append("，ssid=");
        Log.i("BaseSplashActivity", builder.append(ssid).toString());
        BaseSplashActivity baseSplashActivity = this.activity;
        // Only the first non-empty device id is handled
        if (baseSplashActivity.didLoaded) {
            return;
        }
        if (TextUtils.isEmpty(did)) {
            return;
        }
        baseSplashActivity.didLoaded = true;
        // The same first-write rule as in onRemoteIdGet: an already cached did is kept and only an
        // empty cache takes this one.
        if (TextUtils.isEmpty(DeviceHelper.cache.getString("KEY_BASE_DID", "")) && !TextUtils.isEmpty(did)) {
            CrashReportUtils.setDeviceId(did);
            DeviceHelper.cache.putString("KEY_BASE_DID", did);
        }
        if (!TextUtils.isEmpty(iid)) {
            DeviceHelper.cache.putString("KEY_BASE_IID", iid);
        }
        if (!TextUtils.isEmpty(ssid)) {
            DeviceHelper.cache.putString("KEY_BASE_SSID", ssid);
        }
        if (!TextUtils.isEmpty(did)) {
            baseSplashActivity.onDeviceIdLoaded();
        }
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onRemoteAbConfigGet(JSONObject config, boolean changed) {
        StringBuilder builder = new StringBuilder("AdSpark onRemoteAbConfigGet 返回全部进组信息：");
        builder.append(changed);
        builder.append("----");
        builder.append(config.toString());
        Log.i("BaseSplashActivity", builder.toString());
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onRemoteConfigGet(JSONObject config, boolean changed) {
        StringBuilder builder = new StringBuilder("AdSpark onRemoteConfigGet ：");
        builder.append(changed);
        builder.append("----");
        builder.append(config.toString());
        Log.i("BaseSplashActivity", builder.toString());
    }
}

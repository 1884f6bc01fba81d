// Stand-in for the AppLog analytics SDK (com.bytedance.applog, not served): hears ids and remote settings.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    void onRemoteConfigGet(JSONObject config, boolean changed);

    void onRemoteAbConfigGet(JSONObject config, boolean changed);
}

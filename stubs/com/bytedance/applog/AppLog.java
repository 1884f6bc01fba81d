// Stand-in for the AppLog analytics SDK (com.bytedance.applog, not served): a device id, header values and logged events.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.alink.IALinkListener;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class AppLog {
    private static final String TAG = "AppLog";
    // stands in for the device id when the system has no ANDROID_ID
    private static final String PROCESS_ID = UUID.randomUUID().toString();
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static final Map<String, Object> headers = new ConcurrentHashMap<>();
    private static volatile String did = "";

    private AppLog() {
    }

    /** Takes the device id and tells every observer registered so far. */
    public static void init(Context context, InitConfig config, Activity activity) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The device id here is ANDROID_ID or a per-process UUID, set at once. The AppLog SDK gets
        // its device id from its server.
        did = TextUtils.isEmpty(androidId) ? PROCESS_ID : androidId;
        Log.i(TAG, "init appId=" + config.appId + ", channel=" + config.channel + ", did=" + did);
        for (IDataObserver observer : observers) {
            tellId(observer);
        }
    }

    /** An observer added after init hears the device id at once. */
    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
        if (!did.isEmpty()) {
            tellId(observer);
        }
    }

    /**
     * Only onIdLoaded is ever called here; the remote id and config callbacks never come.
     */
    private static void tellId(IDataObserver observer) {
        String id = did;
        // no server here hands out an install id or ssid
        new Handler(Looper.getMainLooper()).post(() -> observer.onIdLoaded(id, "", ""));
    }

    /** Empty until init. */
    public static String getDid() {
        return did;
    }

    public static void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3 " + event + " " + params + " header=" + headers);
    }

    /** No attribution source here, so the listener is never called. */
    public static void setALinkListener(IALinkListener listener) {
    }

    /** Events only go to the log here, so there is nothing to encrypt. */
    public static void setEncryptAndCompress(boolean enable) {
    }
}

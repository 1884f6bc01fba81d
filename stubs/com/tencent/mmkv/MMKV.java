// Stand-in for MMKV (served, but it needs Android native code): the default key-value store, kept in
// SharedPreferences, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private static MMKV defaultInstance;
    private SharedPreferences preferences;

    public static synchronized String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        // A new start (each Robolectric test is one) opens the store of its own context.
        if (defaultInstance != null) {
            defaultInstance.preferences = null;
        }
        // Nothing is written under this directory here, since values go to SharedPreferences,
        // while MMKV keeps its files under this root.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /** One instance for the process; its storage opens on first use, after initialize. */
    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            if (context == null) {
                // Raised on the first read or write here; MMKV raises it already in defaultMMKV.
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            preferences = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public MMKV putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
        return this;
    }

    public MMKV putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
        return this;
    }

    public MMKV putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
        return this;
    }

    public MMKV remove(String key) {
        prefs().edit().remove(key).commit();
        return this;
    }
}

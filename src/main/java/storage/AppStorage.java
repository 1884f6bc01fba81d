package storage;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store under the names the screens use.
 */
public final class AppStorage {
    public static final MMKV prefs = CacheStore.kv;
    public static final MMKV preferences = CacheStore.kv;
}

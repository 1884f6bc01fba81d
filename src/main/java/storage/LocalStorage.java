package storage;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store under the name the dialogs use.
 */
public final class LocalStorage {
    public static final MMKV store = CacheStore.kv;
}

package storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

/**
 * The app's key-value store (the MMKV default instance); maps are kept in it as JSON.
 */
public final class CacheStore {
    public static final MMKV kv = MMKV.defaultMMKV();

    public static void saveMapToCache(String key, HashMap map) {
        kv.putString(key, new Gson().toJson(map));
    }

    /**
     * The map saved under key, its values read as valueClass; an empty map when none is saved.
     */
    public static <T> HashMap<String, T> loadMapFromCache(String key, Class<T> valueClass) {
        HashMap<String, T> map = new Gson().fromJson(kv.getString(key, ""),
                TypeToken.getParameterized(HashMap.class, String.class, valueClass).getType());
        return map != null ? map : new HashMap<>();
    }
}

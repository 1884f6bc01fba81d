/*
 * A static ConcurrentHashMap shared across the process. put replaces any earlier value under the
 * same key, and neither a key nor a value may be null.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values worked out once per process, by key.
 */
public final class ValueCache {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    /**
     * null when nothing is kept under key.
     */
    public static String get(String key) {
        return values.get(key);
    }

    public static void put(String key, String value) {
        values.put(key, value);
    }
}

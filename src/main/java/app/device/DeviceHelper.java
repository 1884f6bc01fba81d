/*
 * One class serves several roles chosen by kind, but getEnvironment ignores kind and always
 * answers PROD.
 */
package app.device;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.tencent.mmkv.MMKV;

import id.IdProvider;

import storage.CacheStore;

/**
 * Device-side helpers by kind: 5 and 6 are advertising-id providers (meizu, xiaomi), 9 is the
 * production environment config. cache and store are the app's key-value store.
 */
public final class DeviceHelper implements EnvironmentConfigInterface, IdProvider {
    /**
     * Both fields point to the same CacheStore.kv instance, read once when the class loads; a
     * later change to CacheStore.kv isn't seen here.
     */
    public static MMKV cache = CacheStore.kv;
    public static MMKV store = CacheStore.kv;
    public final int kind;

    public DeviceHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.PROD;
    }
}

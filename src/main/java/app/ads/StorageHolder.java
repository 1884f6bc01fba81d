/*
 * Shares one default MMKV store with DeviceHelper.cache, created when this class is first touched.
 */
package app.ads;

import app.device.DeviceHelper;

import com.tencent.mmkv.MMKV;

public abstract class StorageHolder {
    public static final MMKV storage;

    static {
        DeviceHelper.cache = MMKV.defaultMMKV();
        storage = DeviceHelper.cache;
    }
}

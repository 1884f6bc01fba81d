/*
 * Receives the splash's ad config answer, which QuickStartListener requests after the quick start
 * step. Each server entry becomes an AdCounter keyed by event id and an AdRecord keyed by its ad
 * type's name. Both maps are handed to the shared AdManager and cached. A parse failure and a
 * network failure both load the two cached maps from CacheStore instead, so the manager always
 * gets a pair of maps before the held splash page is told.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.ads.AdManagerHolder;
import storage.CacheStore;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

import java.util.HashMap;

/**
 * Builds the ad maps from the server or falls back to the cached maps. Every path ends in
 * onAdSdkInitialized, so the splash proceeds even offline.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class AdConfigListener implements OnHttpListener<GetAdConfigApi.GetAdConfigBean> {
    // The splash page passed to onAdSdkInitialized once the maps are set.
    final BaseSplashActivity activity;

    public AdConfigListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull GetAdConfigApi.GetAdConfigBean result) {
        try {
            Log.d("BaseSplashActivity", "onGetAdConfig 接口请求成功：" + (new Gson()).toJson(result));
            // One map is keyed by event id, the other by type name. For a duplicate key the later
            // entry overwrites the earlier one.
            HashMap adConfigs = new HashMap<>();
            HashMap typeConfigs = new HashMap<>();

            // A null data list throws here inside the try, so it takes the cached path in the
            // catch rather than failing the splash.
            for (GetAdConfigApi.GetAdConfigBean.DataDTO data : result.getData()) {
                AdCounter adCounter = new AdCounter(data);
                adConfigs.put(data.getEventId(), adCounter);
                AdRecord typeRecord = new AdRecord(data);
                // The record takes its type from the counter built from the same entry, so both
                // maps agree on the type of one server entry.
                typeRecord.adType = adCounter.adType;
                typeConfigs.put(typeRecord.adType.name(), typeRecord);
            }

            // AdManagerHolder.manager is the shared manager that QuickStartListener also writes
            // fastStartActive on.
            AdManager manager = AdManagerHolder.manager;
            manager.setAdConfigs(adConfigs);
            // Each map is cached right after it is set, so later fallbacks load the last
            // successful config.
            CacheStore.saveMapToCache("KEY_BASE_AD_CONFIG", adConfigs);
            manager.setTypeConfigs(typeConfigs);
            CacheStore.saveMapToCache("KEY_BASE_AD_TYPE_CONFIG", typeConfigs);
            BaseSplashActivity.onAdSdkInitialized(this.activity);
        } catch (Exception e) {
            // 解析失败时使用本地缓存的广告配置
            HashMap adConfigs = CacheStore.loadMapFromCache("KEY_BASE_AD_CONFIG", AdCounter.class);
            AdManager manager = AdManagerHolder.manager;
            manager.setAdConfigs(adConfigs);
            manager.setTypeConfigs(CacheStore.loadMapFromCache("KEY_BASE_AD_TYPE_CONFIG", AdRecord.class));
            BaseSplashActivity.onAdSdkInitialized(this.activity);
            Log.d("BaseSplashActivity", "onGetAdConfig 接口请求失败：" + e.getMessage());
        }

    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "onGetAdConfig 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        // A network failure uses the same cached fallback as a parse failure.
        HashMap adConfigs = CacheStore.loadMapFromCache("KEY_BASE_AD_CONFIG", AdCounter.class);
        AdManager manager = AdManagerHolder.manager;
        manager.setAdConfigs(adConfigs);
        manager.setTypeConfigs(CacheStore.loadMapFromCache("KEY_BASE_AD_TYPE_CONFIG", AdRecord.class));
        BaseSplashActivity.onAdSdkInitialized(this.activity);
    }
}

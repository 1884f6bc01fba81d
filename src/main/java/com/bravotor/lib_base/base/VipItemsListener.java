/*
 * Reads the VIP-item list fetched during the splash. On code 200 it visits each item's pay
 * channels in list order and caches the appid of every payType 1 channel under
 * KEY_BASE_WECHAT_APPID. On a failed request it reads the isInitUserInfo and isInitAdSdk flags,
 * which SplashUserInfoListener also uses, and shows the ad only when both are true.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import storage.CacheStore;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;

import java.util.Iterator;
import java.util.Objects;

/**
 * Reads the pay channels to cache the WeChat app id. It does not advance the splash chain on
 * success.
 */
class VipItemsListener implements OnHttpListener<GetVipItemsV2Api.GetVipItemsBean> {
    final BaseSplashActivity activity;

    public VipItemsListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull GetVipItemsV2Api.GetVipItemsBean getVipItemsBean) {
        Log.d("BaseSplashActivity", "onGetVipItems 接口请求成功：" + new Gson().toJson(getVipItemsBean));
        // Only code 200 is parsed.
        if (getVipItemsBean.getCode() == 200) {
            // Items are walked in order and each one's channel list in turn, so a matching channel
            // in a later item overrides one in an earlier item.
            Iterator<GetVipItemsV2Api.GetVipItemsBean.DataDTO> dataIterator = getVipItemsBean.getData().iterator();

            while (dataIterator.hasNext()) {
                GetVipItemsV2Api.GetVipItemsBean.DataDTO data = dataIterator.next();

                for (GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO payChannel : data.getPayChannelList()) {
                    // Only payType 1 with a non-empty appid writes the key. When several channels
                    // match, the last one wins.
                    if (Objects.equals(payChannel.getPayType(), 1)) {
                        // An empty appid leaves the cached value alone: channels with appids "a"
                        // then "" still leave "a" stored.
                        if (!TextUtils.isEmpty(payChannel.getAppid())) {
                            CacheStore.kv.putString("KEY_BASE_WECHAT_APPID", payChannel.getAppid());
                        }
                    } else {
                        Objects.equals(payChannel.getPayType(), 2);
                    }
                }
            }
        }

    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "onGetVipItems 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        BaseSplashActivity activity = this.activity;
        // On failure the splash ad is shown only if user info and ad config are both done.
        // Otherwise the flags are logged.
        if (activity.isInitUserInfo && activity.isInitAdSdk) {
            activity.showSplashAd();
        } else {
            Log.e("BaseSplashActivity", "showSplashAd isInitUserInfo=" + this.activity.isInitUserInfo + ",,isInitAdSdk=" + this.activity.isInitAdSdk);
        }

    }
}

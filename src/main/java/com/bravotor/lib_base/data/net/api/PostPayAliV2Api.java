/*
 * Runs the same Alipay order flow as PostPayAliApi, sent to its own path.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

/**
 * 支付宝签约支付下单 (renewing items): the order is checked with isSign true. Its request and
 * answer are those of PostPayAliApi.
 */
public class PostPayAliV2Api extends PostPayAliApi {

    public PostPayAliV2Api(Long goodsId) {
        super(goodsId);
    }

    @Override
    public @NonNull String getApi() {
        return "/app/order/pay/ali-v2";
    }

    /**
     * An empty subclass, so it parses exactly like the parent bean but is a distinct type for
     * listeners.
     */
    public static class PostPayVipBean extends PostPayAliApi.PostPayVipBean {
    }
}

/*
 * Runnable for one of three payment steps chosen by type, with owner and payload cast to the
 * classes that step expects. Type 0 passes a V2 pay bean to BaseVipPayActivity$9.handlePayBean.
 * Type 1 launches a WeChat payment from server order data, and any other type runs an Alipay
 * payment and then checks the order. Types 1 and the default store the trade number on the
 * activity first, where the result handlers read it.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import app.device.DeviceHelper;

import com.alipay.sdk.app.PayTask;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;
import com.bravotor.lib_base.data.net.api.PostPayAliV2Api;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.concurrent.ThreadPoolExecutor;

public final class PayTaskRunnable implements Runnable {
    public final Object owner;
    public final Object payload;

    /**
     * obj and obj2 must match the chosen type; a mismatched pair fails with ClassCastException
     * when run is called.
     */
    public PayTaskRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.owner = obj;
        this.payload = obj2;
    }

    public final int type;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                BaseVipPayActivity$9.handlePayBean((BaseVipPayActivity$9) this.owner, (PostPayAliV2Api.PostPayVipBean) this.payload);
                return;
            case 1:
                ThreadPoolExecutor threadPoolExecutor = BaseVipPayActivity.executor;
                BaseVipPayActivity baseVipPayActivity = (BaseVipPayActivity) this.owner;
                PostPayWeChatApi.PostPayVipBean.DataDTO dataDTO = (PostPayWeChatApi.PostPayVipBean.DataDTO) this.payload;
                // tradeNo is set before sendReq, so the WeChat result receiver finds it non-empty
                // when the result broadcast arrives.
                baseVipPayActivity.tradeNo = dataDTO.getTradeNo();
                // The app id comes from the device cache and is the empty string when nothing has
                // been cached.
                String string = DeviceHelper.cache.getString("KEY_BASE_WECHAT_APPID", "");
                // Every request field except appId is copied from the server's prepay data.
                PayReq payReq = new PayReq();
                payReq.appId = string;
                payReq.partnerId = dataDTO.getPartnerId();
                payReq.prepayId = dataDTO.getPrepayId();
                payReq.packageValue = dataDTO.getPackageValue();
                payReq.nonceStr = dataDTO.getNonceStr();
                payReq.timeStamp = dataDTO.getTimeStamp();
                payReq.sign = dataDTO.getPaySign();
                baseVipPayActivity.wxApi.sendReq(payReq);
                StringBuilder builder = new StringBuilder("微信支付发起,PrepayId=");
                builder.append(dataDTO.getPrepayId());
                builder.append(",PartnerId=");
                builder.append(dataDTO.getPartnerId());
                builder.append(",NonceStr=");
                builder.append(dataDTO.getNonceStr());
                Log.d("BaseVipPayActivity", builder.toString());
                return;
            default:
                ThreadPoolExecutor threadPoolExecutor2 = BaseVipPayActivity.executor;
                BaseVipPayActivity baseVipPayActivity2 = (BaseVipPayActivity) this.owner;
                PostPayAliApi.PostPayVipBean postPayVipBean = (PostPayAliApi.PostPayVipBean) this.payload;
                baseVipPayActivity2.tradeNo = postPayVipBean.getData().getTradeNo();
                String body = postPayVipBean.getData().getBody();
                // payV2 runs the Alipay flow, and its returned result is not read; the order is
                // checked through checkPayResult once payV2 returns.
                new PayTask(baseVipPayActivity2).payV2(body, true);
                baseVipPayActivity2.checkPayResult(1, false);
                return;
        }
    }
}

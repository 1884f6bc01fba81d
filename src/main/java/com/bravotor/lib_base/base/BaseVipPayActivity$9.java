/*
 * Listener for the renewing Alipay order that startPay posts. On a 200 with data it queues the
 * order on BaseVipPayActivity's single-thread executor; otherwise it shows the server message.
 * handlePayBean then records the order number, marks the payment pending and runs the blocking
 * Alipay call. It passes the parsed status and memo to VipPayResultCallback.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.bravotor.lib_base.data.net.api.PostPayAliV2Api;
import com.hjq.http.listener.OnHttpListener;

import java.util.Map;
import java.util.Objects;

import app.ads.ToastHelper;

/**
 * The answer to a renewing Alipay order (PostPayAliV2Api): the order is paid with its renewal
 * agreement off the main thread (PayTaskRunnable kind 0 -> handlePayBean).
 */
class BaseVipPayActivity$9 implements OnHttpListener<PostPayAliV2Api.PostPayVipBean> {
    /**
     * The page that started the order; handlePayBean writes tradeNo and payPending on it.
     */
    final BaseVipPayActivity this$0;

    public BaseVipPayActivity$9(BaseVipPayActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull PostPayAliV2Api.PostPayVipBean bean) {
        if (Objects.equals(bean.getCode(), 200) && bean.getData() != null) {
            BaseVipPayActivity.executor.execute(new PayTaskRunnable(this, bean, 0));
        } else {
            ToastHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.e("BaseVipPayActivity", "PostPayAliV2Api 支付宝签约下单 接口请求失败：" + throwable.getMessage());
    }

    /**
     * payV2 blocks until the Alipay flow ends, so this runs on the executor. Its result
     * (resultStatus, memo) goes once to VipPayResultCallback, which checks a 9000 with the server.
     */
    public static void handlePayBean(BaseVipPayActivity$9 listener, PostPayAliV2Api.PostPayVipBean bean) {
        BaseVipPayActivity activity = listener.this$0;
        activity.tradeNo = bean.getData().getTradeNo();
        // payPending is set before payV2 starts, so the page already sees the order as waiting
        // while the Alipay screen is open.
        activity.payPending.set(true);
        Map<String, String> result = new PayTask(activity).payV2(bean.getData().getBody(), true);
        int resultStatus;
        try {
            // A missing or non-numeric resultStatus makes parseInt throw, so it becomes -1 and can
            // never match a success code.
            resultStatus = Integer.parseInt(result.get("resultStatus"));
        } catch (NumberFormatException e) {
            resultStatus = -1;
        }
        new VipPayResultCallback(activity).handlePayResult(resultStatus, result.get("memo"));
    }
}

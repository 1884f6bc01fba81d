/*
 * Handles the result of a signing payment at most once while a payment is pending, using the
 * activity's shared payPending flag.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import app.ads.ToastHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VipPayResultCallback {
    public final BaseVipPayActivity activity;

    public VipPayResultCallback(BaseVipPayActivity baseVipPayActivity) {
        this.activity = baseVipPayActivity;
    }

    public void handlePayResult(int i, String str) {
        AtomicBoolean atomicBoolean;
        BaseVipPayActivity baseVipPayActivity = this.activity;
        atomicBoolean = baseVipPayActivity.payPending;
        // Handle only a result that is still awaited
        if (atomicBoolean.get()) {
            // The flag is cleared before branching, so a repeated callback is ignored after either
            // a success or a failure.
            atomicBoolean.set(false);
            // 9000 is the code the log labels as success, and it leads to checkPayResult(1, true).
            // Any other code, for example 4000, shows a retry toast.
            if (i == 9000) {
                StringBuilder builder = new StringBuilder("业务成功，结果码: ");
                builder.append(i);
                builder.append("结果信息: ");
                builder.append(str);
                Log.d("BaseVipPayActivity", builder.toString());
                baseVipPayActivity.checkPayResult(1, true);
                return;
            }
            ToastHelper.showToast("签约失败，请重试");
        }
    }
}

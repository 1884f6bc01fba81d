/*
 * Broadcast receiver with two jobs chosen by type. Type 0 registers the cached WeChat app id with
 * the activity's API object when that object exists. Any other type takes the WeChat result action
 * and logs the result type and error code. It checks the order through checkPayResult only when
 * errCode is 0 and a trade number was recorded, and otherwise clears the trade number.
 */
package com.bravotor.lib_base.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.device.DeviceHelper;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class WechatResultReceiver extends BroadcastReceiver {
    public final BaseVipPayActivity activity;

    public WechatResultReceiver(BaseVipPayActivity baseVipPayActivity, int i) {
        this.type = i;
        this.activity = baseVipPayActivity;
    }

    public final int type;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.type;
        BaseVipPayActivity baseVipPayActivity = this.activity;
        switch (i) {
            case 0:
                String string = DeviceHelper.cache.getString("KEY_BASE_WECHAT_APPID", "");
                IWXAPI iwxapi = baseVipPayActivity.wxApi;
                if (iwxapi != null) {
                    // The app id is read when the broadcast arrives, so a value cached after the
                    // receiver was created is used.
                    iwxapi.registerApp(string);
                    return;
                }
                return;
            default:
                // A null intent or any other action is ignored.
                if (intent != null && Objects.equals(intent.getAction(), "com.bravotor.REC_ACTION_WECHAT_RESULT")) {
                    // -99 is used when an extra is missing, so a broadcast without errCode is
                    // treated as a failure.
                    int resultType = intent.getIntExtra("type", -99);
                    int errCode = intent.getIntExtra("errCode", -99);
                    ThreadPoolExecutor threadPoolExecutor2 = BaseVipPayActivity.executor;
                    StringBuilder builder = new StringBuilder("微信支付收到回馈完成,type=");
                    builder.append(resultType);
                    builder.append(",errCode=");
                    builder.append(errCode);
                    Log.d("BaseVipPayActivity", builder.toString());
                    // Example: errCode 0 with tradeNo "T1" checks the order. errCode -2, or an
                    // empty tradeNo, resets tradeNo to "", so a repeated broadcast does not
                    // trigger a check.
                    if (errCode != 0 || TextUtils.isEmpty(baseVipPayActivity.tradeNo)) {
                        baseVipPayActivity.tradeNo = "";
                        return;
                    } else {
                        baseVipPayActivity.checkPayResult(1, false);
                        return;
                    }
                }
                return;
        }
    }
}

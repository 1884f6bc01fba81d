/*
 * Runs one of two background jobs chosen by kind, and casts target and payload to the types that
 * kind needs. Kind 1 builds a JSON body from a login token, the app key and a verify id taken from
 * the listener's activity, then posts it and logs the response. Kind 2 reads the advertising
 * identifier and posts the outcome, an id or an error, to the provider's handler, so the callback
 * runs on that handler's thread. Any other kind does nothing.
 */
package app.tasks;

import android.os.Handler;
import android.util.Log;

import com.github.gzuliyujiang.oaid.IGetter;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.base.LoginTokenListener;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.HttpUtil;
import oaid.OaidProvider;
import oaid.OaidResultRunnable;

public final class MultiActionTask implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;
    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                LoginTokenListener owner = (LoginTokenListener) target;
                JSONObject obj = new JSONObject();
                try {
                    // putOpt skips the key when the value is null, so a null token leaves no token
                    // entry in the body.
                    obj.putOpt("token", (String) payload);
                    BaseVipPayActivity activity = owner.activity;
                    try {
                        obj.putOpt("appkey", UMUtils.getAppkey(activity));
                        obj.putOpt("verifyId", activity.verifyHelper.getVerifyId(activity));
                        // A JSONException from these puts skips both the post and the log, and the
                        // task ends without output.
                        Log.d("alex", "友盟 获取登录质量分" + HttpUtil.postForResponse(obj));
                    } catch (JSONException e) {

                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            case 2: {
                IGetter callback = (IGetter) payload;
                OaidProvider owner = (OaidProvider) target;
                Handler handler = owner.handler;
                try {
                    // An IOException from this lookup is wrapped in an OAIDException and sent as
                    // an error, just like the null and limited-tracking cases.
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(owner.context);
                    if (idInfo == null) {
                        OAIDException oAIDException = new OAIDException("Advertising identifier info is null");
                        handler.post(new OaidResultRunnable(callback, oAIDException, 3));
                        return;
                    }
                    // When the user has limited ad tracking, the id is not read and an error is
                    // reported in its place.
                    if (idInfo.isLimitAdTrackingEnabled()) {
                        OAIDException oAIDException2 = new OAIDException("User has disabled advertising identifier");
                        handler.post(new OaidResultRunnable(callback, oAIDException2, 3));
                        return;
                    } else {
                        String result = idInfo.getId();
                        handler.post(new OaidResultRunnable(callback, result, 1));
                        return;
                    }
                } catch (IOException e2) {
                    OAIDException oAIDException3 = new OAIDException(e2);
                    handler.post(new OaidResultRunnable(callback, oAIDException3, 3));
                    return;
                }
            }
            default:
        }
    }
    /**
     * kind must be one of the kinds handled in run. The owner and payload types must match that
     * kind.
     */
    public MultiActionTask(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.target = owner;
        this.payload = payload;
    }
}

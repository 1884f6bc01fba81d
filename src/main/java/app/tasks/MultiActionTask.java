package app.tasks;

import android.util.Log;

import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.base.LoginTokenListener;
import com.umeng.commonsdk.utils.UMUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.HttpUtil;

/**
 * Runs the action chosen by kind; 1 reports the quality of a one-tap login token. kind fixes the
 * types that target and payload are cast to, so a mismatched pair fails with ClassCastException
 * in run, not at construction.
 */
public final class MultiActionTask implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;
    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // payload is the token and target supplies the activity that owns the verify
                // helper.
                LoginTokenListener owner = (LoginTokenListener) target;
                JSONObject obj = new JSONObject();
                // The outer catch covers only the token put. The inner catch drops JSON errors
                // from the appkey, verifyId and post steps, so one failure skips the rest
                // silently.
                try {
                    // putOpt skips null values, so a null token leaves the "token" key out instead
                    // of throwing.
                    obj.putOpt("token", (String) payload);
                    BaseVipPayActivity activity = owner.activity;
                    try {
                        obj.putOpt("appkey", UMUtils.getAppkey(activity));
                        obj.putOpt("verifyId", activity.verifyHelper.getVerifyId(activity));
                        Log.d("alex", "友盟 获取登录质量分" + HttpUtil.postForResponse(obj));
                    } catch (JSONException e) {

                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            default:
        }
    }
    /**
     * i must be one of the kinds handled in run. The owner and payload types must match that kind.
     */
    public MultiActionTask(Object owner, Object payload, int i) {
        this.kind = i;
        this.target = owner;
        this.payload = payload;
    }
}

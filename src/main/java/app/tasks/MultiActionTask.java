package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.base.LoginTokenListener;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import callback.OaidCallback;
import app.ads.HttpUtil;
import app.util2.CacheStore;
import logging.ErrorLogger;
import oaid.OaidProvider;
import oaid.OaidResultRunnable;
import lifecycle.ActivityCallbackReceiver;
import binding.ViewBinder;
import cache.PrefsCache;

/**
 * Runs one of several actions chosen by kind. kind fixes the types that target and payload are
 * cast to, so a mismatched pair fails with ClassCastException in run, not at construction.
 */
public final class MultiActionTask implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InterstitialAdWrapper owner = (InterstitialAdWrapper) target;
                Activity activity = (Activity) payload;
                owner.attachActivity(activity);
                Reporter.report(MultiActionTask.class.getName(), activity);
                return;
            }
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
            case 2: {
                // Every path below posts exactly one runnable to owner.handler, so the callback
                // runs on that handler's thread, not the thread doing the lookup.
                OaidCallback callback = (OaidCallback) payload;
                OaidProvider owner = (OaidProvider) target;
                Handler handler = owner.handler;
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(owner.context);
                    // A null info, a limited-tracking flag and an IOException all become an
                    // OAIDException posted with kind 3. Only a usable id is posted with kind 1.
                    if (idInfo == null) {
                        OAIDException oAIDException = new OAIDException("Advertising identifier info is null");
                        handler.post(new com.blankj.utilcode.util.a_2(callback, oAIDException, 3));
                        return;
                    }
                    if (idInfo.isLimitAdTrackingEnabled()) {
                        OAIDException oAIDException2 = new OAIDException("User has disabled advertising identifier");
                        handler.post(new com.blankj.utilcode.util.a_2(callback, oAIDException2, 3));
                        return;
                    } else {
                        String result = idInfo.getId();
                        handler.post(new OaidResultRunnable(callback, result, 1));
                        return;
                    }
                } catch (IOException e2) {
                    OAIDException oAIDException3 = new OAIDException(e2);
                    handler.post(new com.blankj.utilcode.util.a_2(callback, oAIDException3, 3));
                    return;
                }
            }
            case 3: {
                ActivityCallbackReceiver owner = (ActivityCallbackReceiver) target;
                Activity activity = (Activity) payload;
                owner.dispatchActivity(activity);
                return;
            }
            case 4: {
                ViewBinder owner = (ViewBinder) target;
                // bind is called before refresh.
                owner.bind(payload);
                owner.refresh();
                return;
            }
            case 5: {
                MediationInitializer owner = (MediationInitializer) target;
                MediationInitConfig config = (MediationInitConfig) payload;
                owner.initialize(config);
                return;
            }
            // Reached by kind 6 from the (String, Context) constructor and by any other unlisted
            // kind.
            default: {
                // Nothing is read unless the payload is empty or passes kotlin.text.k.e for the
                // context.
                if (TextUtils.isEmpty((String) payload) || kotlin.text.k.e((Context) target, (String) payload)) {
                    // Up to four rounds. Each round stops the task as soon as the cached value is
                    // empty or fails the check.
                    for (int i = 0; i < 4; i++) {
                        Context context = (Context) target;
                        String string;
                        // The cache read is synchronized on CacheStore.class, so it cannot
                        // interleave with other code holding that lock.
                        synchronized (CacheStore.class) {
                            string = null;
                            // A null context leaves string null, which ends the loop at the empty
                            // check.
                            if (context != null) {
                                PrefsCache cache = CacheStore.getCache(context);
                                if (!((LinkedHashMap) cache.entries).isEmpty()) {
                                    try {
                                        // value of the first cached entry
                                        string = (String) ((Map.Entry) ((LinkedHashMap) cache.entries).entrySet().iterator().next())
                                                .getValue();
                                    } catch (Throwable e) {
                                        // A failed read is logged and leaves string null, which
                                        // also ends the loop.
                                        ErrorLogger.log(e);
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(string) || !kotlin.text.k.e(context, string)) {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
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
    /**
     * Fixes kind at 6, so run takes the default branch.
     */
    public MultiActionTask(String value, Context context) {
        this.kind = 6;
        this.payload = value;
        this.target = context;
    }
}

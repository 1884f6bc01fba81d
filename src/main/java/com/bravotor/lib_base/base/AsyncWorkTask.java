/*
 * Runs one of four jobs chosen by kind, reading its inputs from first and second. Kind 0 builds a
 * login quality-score request from a token and logs the server reply. Kind 1 reads the advertising
 * id and posts the outcome to a handler. Kind 2 runs a runnable and then opens a condition
 * variable. Kind 3 puts a splash ad view into a container. Any other kind does nothing.
 */
package com.bravotor.lib_base.base;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.gzuliyujiang.oaid.IGetter;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.hihonor.ads.identifier.AdvertisingIdClient;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.bravotor.hd_streetviewmap.ui.fragment.MineFragment;
import com.umeng.commonsdk.utils.UMUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.adn.KsSplashAdapter;
import app.adn.KsSplashInteractionListener;

import app.ads.HttpUtil;

import oaid.OaidProvider;
import oaid.OaidResultRunnable;

/**
 * kind picks one of four jobs. first and second are cast per kind, so callers must pass the types
 * each kind expects.
 */
public final class AsyncWorkTask implements Runnable {

    /**
     * Fixed at construction. The constructor at the bottom always sets it to 2. The first
     * constructor takes any value, and only 0 to 3 do anything.
     */
    public final int kind;
    public final Object first;
    public final Object second;


    /**
     * The arguments come in the order second, first, which is the reverse of the field order.
     * TokenResultListener passes itself as second and the token string as first.
     */
    public AsyncWorkTask(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Another thread can block on the condition variable until this task has run the runnable.
     */
    public AsyncWorkTask(Runnable first, ConditionVariable second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // There is no default work, so an unknown kind returns without touching first or second.
        switch (this.kind) {
            case 0: {
                // TokenResultListener starts this kind on a new Thread, so the HTTP post below
                // does not run on the thread that delivered the token.
                TokenResultListener listener = (TokenResultListener) this.second;
                JSONObject json = new JSONObject();

                try {
                    json.putOpt("token", (String) this.first);
                } catch (JSONException e) {
                    // If the token cannot be added, nothing is sent and nothing is logged.
                    return;
                }

                MineFragment fragment = listener.fragment;

                try {
                    // Both values are read from the fragment's context. The verify id comes from
                    // the same umVerifyHelper that ran the login.
                    json.putOpt("appkey", UMUtils.getAppkey(fragment.context));
                    json.putOpt("verifyId", fragment.umVerifyHelper.getVerifyId(fragment.context));
                    // The server reply is only logged under the "taylor" tag. It is not stored or
                    // passed on.
                    Log.d("taylor", "友盟 获取登录质量分" + HttpUtil.postForResponse(json));
                } catch (JSONException e) {
                    // the login quality score is only informational
                }
                return;
            }
            case 1: {
                IGetter callback = (IGetter) this.first;
                OaidProvider source = (OaidProvider) this.second;
                // Every outcome is posted to source.handler, so the callback runs on that handler's
                // thread, never here.
                Handler handler = source.handler;

                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(source.context);
                    // Null info, limited tracking and any exception all deliver an OAIDException.
                    // Only a usable id is posted with kind 0.
                    if (info == null) {
                        handler.post(new OaidResultRunnable(callback,
                                new OAIDException("Advertising identifier info is null"), 2));
                    } else if (info.isLimit) {
                        handler.post(new OaidResultRunnable(callback,
                                new OAIDException("User has disabled advertising identifier"), 2));
                    } else {
                        String oaid = info.id;
                        handler.post(new OaidResultRunnable(callback, oaid, 0));
                    }
                } catch (Exception e) {
                    OAIDException oaidException = new OAIDException(e);
                    handler.post(new OaidResultRunnable(callback, oaidException, 2));
                }
                return;
            }
            case 2: {
                ConditionVariable condition = (ConditionVariable) this.second;

                // The finally block opens the condition even if the runnable throws, so a thread
                // waiting on it is never left blocked.
                try {
                    ((Runnable) this.first).run();
                } finally {
                    condition.open();
                }
                return;
            }
            case 3: {
                KsSplashAdapter adapter = (KsSplashAdapter) this.second;
                // With no loaded ad, the container is left as it was.
                KsSplashScreenAd ksSplashScreenAd = adapter.ad;
                if (ksSplashScreenAd != null) {
                    ViewGroup container = (ViewGroup) this.first;
                    Context context = container.getContext();
                    KsSplashInteractionListener interactionListener = new KsSplashInteractionListener(adapter);
                    View splashView = ksSplashScreenAd.getView(context, interactionListener);
                    if (splashView != null) {
                        // A view can have only one parent, so it is detached from any earlier
                        // parent before addView. Otherwise addView would throw.
                        ViewParent parent = splashView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(splashView);
                        }

                        // -1 is MATCH_PARENT for both width and height, so the ad fills the
                        // container.
                        splashView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        // Old children are cleared so the ad view is the container's only child.
                        container.removeAllViews();
                        container.addView(splashView);
                    }
                }
                return;
            }
            default:
        }
    }
}

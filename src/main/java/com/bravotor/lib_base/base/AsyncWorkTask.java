package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.hd_streetviewmap.ui.fragment.MineFragment;
import com.umeng.commonsdk.utils.UMUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.HttpUtil;

/**
 * kind picks the job; kind 0 posts the login quality score of a one-tap token. first and second
 * are cast per kind, so callers must pass the types each kind expects.
 */
public final class AsyncWorkTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;


    public AsyncWorkTask(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // kind 0 expects a TokenResultListener in second and the token String in first.
                // TokenResultListener starts it on a new Thread, so the blocking post stays off
                // the UI thread.
                TokenResultListener listener = (TokenResultListener) this.second;
                JSONObject json = new JSONObject();

                try {
                    json.putOpt("token", (String) this.first);
                } catch (JSONException e) {
                    // If the token cannot be added, nothing is sent.
                    return;
                }

                MineFragment fragment = listener.fragment;

                try {
                    json.putOpt("appkey", UMUtils.getAppkey(fragment.context));
                    json.putOpt("verifyId", fragment.umVerifyHelper.getVerifyId(fragment.context));
                    Log.d("taylor", "友盟 获取登录质量分" + HttpUtil.postForResponse(json));
                } catch (JSONException e) {
                    // the login quality score is only informational
                }
                return;
            }
            default:
        }
    }
}

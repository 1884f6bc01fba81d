/*
 * Finishes a one-tap login in two steps on two threads. TokenResultListener runs kind 0 on
 * BaseMineFragment.executor. Kind 0 waits 500 ms, builds a JSON result with a random UUID account,
 * and posts a kind 1 task to the fragment's root view. Kind 1 then runs on the UI thread, logs
 * that result and closes the login page.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.hd_streetviewmap.ui.fragment.MineFragment;

import java.util.UUID;

import org.json.JSONObject;

public final class LoginTask implements Runnable {

    public final int kind;
    public final MineFragment fragment;
    public final String token;

    public LoginTask(MineFragment fragment, String token, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public final void run() {

        if (this.kind != 0) {
            BaseMineFragment fragment = this.fragment;
            Log.i("BaseMineFragment", "友盟 一键登录 登陆成功 result: " + this.token);
            fragment.umVerifyHelper.quitLoginPage();
            return;
        }

        MineFragment fragment = this.fragment;

        String retVal;

        try {
            Log.i("BaseMineFragment", "友盟 一键登录换号");
            Thread.sleep(500L);
            JSONObject json = new JSONObject();
            json.put("account", UUID.randomUUID().toString());
            json.put("phoneNumber", "***********");

            retVal = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the kind 1 step still runs, with an empty string as its result.
            retVal = "";
        }

        String finalRetVal = retVal;
        // View.post queues the second step on the main thread, so quitLoginPage is called there.
        fragment.binding.getRoot().post(new LoginTask(fragment, finalRetVal, 1));
    }
}

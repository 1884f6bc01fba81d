/*
 * Runnable with two modes chosen by type. Type 0 runs off the main thread: it waits 500 ms, builds
 * a JSON string with a random UUID account and a fixed phoneNumber, and posts a type-1 copy to the
 * activity's root view. Type 1 logs that string and closes the login page.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;

import java.util.UUID;

import org.json.JSONObject;

public final class LoginTokenTask implements Runnable {
    public final VipPayActivity activity;
    public final String value;
    public final int type;

    /**
     * The token passed as str is only kept in value; type 0 ignores it and passes on the JSON it
     * builds instead.
     */
    public LoginTokenTask(VipPayActivity vipPayActivity, String str, int i) {
        this.type = i;
        this.activity = vipPayActivity;
        this.value = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str;
        switch (this.type) {
            case 0:
                Log.i("BaseVipPayActivity", "友盟 一键登录换号");
                try {
                    Thread.sleep(500);
                    JSONObject json = new JSONObject();
                    json.put("account", UUID.randomUUID().toString());
                    json.put("phoneNumber", "***********");
                    str = json.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure an empty string is still passed on, so the login page is
                    // closed anyway.
                    str = "";
                }
                // Posting to the root view moves the log and the quitLoginPage call onto the UI
                // thread.
                this.activity.binding.getRoot().post(new LoginTokenTask(this.activity, str, 1));
                return;
            default:
                StringBuilder builder = new StringBuilder("友盟 一键登录 登陆成功 result: ");
                builder.append(this.value);
                Log.i("BaseVipPayActivity", builder.toString());
                this.activity.verifyHelper.quitLoginPage();
                return;
        }
    }
}

/*
 * Receives one-tap login token results for MineFragment. On failure it may open the phone-code
 * login dialog, then closes the login page and the loading indicator. On a token it starts three
 * jobs at once: the fast-login request, the LoginTask chain and a quality-score post.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.hd_streetviewmap.ui.fragment.MineFragment;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import app.ads.StorageHolder;

public final class TokenResultListener implements UMTokenResultListener {
    public final MineFragment fragment;

    public TokenResultListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTokenFailed(String s) {
        MineFragment fragment = this.fragment;

        try {
            // Every failure code except 700000 opens the phone-code dialog. 700000 only closes the
            // page.
            if (!"700000".equals(UMTokenRet.fromJson(s).getCode())) {
                new PhoneCodeLoginDialog(fragment.context, new KindedHolder(this, 2))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These calls come after the try block, so the page and loading indicator close even when
        // the result cannot be parsed.
        fragment.umVerifyHelper.quitLoginPage();
        fragment.loading.hide();
    }

    @Override
    public final void onTokenSuccess(String s) {
        MineFragment fragment = this.fragment;

        try {
            UMTokenRet umTokenRet = UMTokenRet.fromJson(s);
            // The two code checks are independent. A code matching neither one does nothing.
            if ("600001".equals(umTokenRet.getCode())) {
                Log.i("BaseMineFragment", "友盟 唤起授权页成功：" + s);
            }

            if ("600000".equals(umTokenRet.getCode())) {
                Log.i("BaseMineFragment", "友盟 获取token成功：" + umTokenRet.getCode());
                // The token is stored on the fragment first because the request and LoginTask
                // below read it from there.
                fragment.token = umTokenRet.getToken();
                // did is an empty string when none has been stored.
                String did = StorageHolder.storage.getString("KEY_BASE_DID", "");
                EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PostFastLoginApi(did, fragment.token))
                        .request(new MineFastLoginListener(this));
                // The LoginTask chain later closes the login page on the UI thread.
                BaseMineFragment.executor.execute(new LoginTask(fragment, fragment.token, 0));
                fragment.loading.hide();
                // The quality-score post runs on its own thread as AsyncWorkTask kind 0, with this
                // listener as second and the token as first.
                String token = umTokenRet.getToken();
                (new Thread(new AsyncWorkTask(this, token, 0))).start();
            }
        } catch (Exception e) {
            // When parsing fails nothing else runs here, including loading.hide.
            e.printStackTrace();
        }
    }
}

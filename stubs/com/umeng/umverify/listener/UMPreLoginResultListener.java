// Stand-in for the Umeng one-tap sign-in SDK (not served): the listener of the login page pre-fetch.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String code, String ret);
}

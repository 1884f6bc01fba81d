// Stand-in for the Umeng one-tap sign-in SDK (not served): the listener of the environment check and the token request.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

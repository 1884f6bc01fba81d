// Stand-in for the Umeng one-tap sign-in SDK (not served): it can't reach a carrier here, so every check and token request fails.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-tap sign-in needs the carrier's number check over mobile data, which this machine has not:
 * the environment check, the token request and the pre-fetch all answer a failure (never 600000
 * or 700000), so the callers fall back to the SMS code login.
 */
public final class UMVerifyHelper {
    /** The failure code of every answer: one-tap sign-in can't be used here. */
    private static final String CODE_UNAVAILABLE = "600011";

    private static UMVerifyHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;
    private UMPreLoginResultListener preLoginListener;

    private UMVerifyHelper() {
    }

    /** The one helper of the process; listener becomes its auth listener. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.setAuthListener(listener);
        return instance;
    }

    /**
     * Ignores the key; the Umeng SDK keeps it to authorize its carrier requests.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    /** Answers the auth listener: the environment doesn't allow one-tap sign-in. */
    public void checkEnvAvailable(int type) {
        // The type is ignored, so the login check and the auth check get the same failure.
        answerFailed(authListener, "Environment check failed: no carrier network for one-tap sign-in");
    }

    /** Answers the auth listener with a failure; no login page is shown. */
    public void getLoginToken(Context context, int timeout) {
        // Context and timeout are ignored; the SDK would open its auth page within the timeout.
        answerFailed(authListener, "Getting the login token failed: one-tap sign-in is not available");
    }

    /** Answers listener with a failure; it stays set until releasePreLoginResultListener. */
    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        // The timeout is ignored, and no number is pre-fetched from a carrier.
        preLoginListener = listener;
        String ret = failure("Pre-fetching the number failed: one-tap sign-in is not available");
        handler.post(() -> {
            UMPreLoginResultListener current = preLoginListener;
            if (current != null) {
                current.onTokenFailed(CODE_UNAVAILABLE, ret);
            }
        });
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    /** No token was ever issued, so there is no verify id. */
    public String getVerifyId(Context context) {
        return null;
    }

    /** No login page is shown, so there is none to quit. */
    public void quitLoginPage() {
    }

    /** No privacy page is shown, so there is none to quit. */
    public void quitPrivacyPage() {
    }

    /** No custom views are registered, so there are none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    /** No custom XML views are registered, so there are none to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    /** Answers on the main thread once the caller's call has returned, like a network answer. */
    private void answerFailed(UMTokenResultListener listener, String msg) {
        if (listener == null) {
            return;
        }
        String ret = failure(msg);
        handler.post(() -> listener.onTokenFailed(ret));
    }

    private static String failure(String msg) {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Logs each token result tagged with its kind, successes at info level and failures at error
 * level; ret is passed nowhere else and no state changes.
 */
package callback;

import android.util.Log;

import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * The sign-in SDK's auth listener while nothing waits for a token (kind 4: set with the SDK's
 * secret at the splash); the answers are only logged.
 */
public final class SdkCallback implements UMTokenResultListener {
    public final int kind;

    public SdkCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTokenSuccess(String ret) {
        Log.i("SdkCallback", "友盟 onTokenSuccess(" + kind + ")：" + ret);
    }

    @Override
    public void onTokenFailed(String ret) {
        Log.e("SdkCallback", "友盟 onTokenFailed(" + kind + ")：" + ret);
    }
}

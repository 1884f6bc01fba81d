// Stand-in for the Pangle ad SDK (not served): a splash ad that closes after its countdown or on a tap.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    // close sources reported to onSplashAdClose: 2 countdown over, 3 tapped through
    static final int CLOSE_COUNTDOWN = 2;
    static final int CLOSE_CLICK = 3;
    static final long COUNTDOWN_MS = 3000L;

    private final MediationBaseManager mediationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdown = () -> close(CLOSE_COUNTDOWN);
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /** Fills the container; the show callback and the countdown start on the next main-loop turn. */
    public void showSplashView(ViewGroup container) {
        View view = AdPlaceholder.create(container.getContext(), 36);
        view.setOnClickListener(v -> {
            if (closed) {
                return;
            }
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
            close(CLOSE_CLICK);
        });
        // The ad goes with its page: once its view leaves the window it counts down no more.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                closed = true;
                handler.removeCallbacks(countdown);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            if (closed) {
                return;
            }
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            handler.postDelayed(countdown, COUNTDOWN_MS);
        });
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(countdown);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}

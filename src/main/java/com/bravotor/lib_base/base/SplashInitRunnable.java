package com.bravotor.lib_base.base;

public final class SplashInitRunnable implements Runnable {
    public final BaseSplashActivity$2 callback;

    public SplashInitRunnable(BaseSplashActivity$2 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Calls startSplash on the activity that BaseSplashActivity$2 belongs to.
        this.callback.this$0.startSplash();
    }
}

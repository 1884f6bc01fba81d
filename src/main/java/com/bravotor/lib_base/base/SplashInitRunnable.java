package com.bravotor.lib_base.base;

public final class SplashInitRunnable implements Runnable {
    public final VestConfigListener callback;

    public SplashInitRunnable(VestConfigListener callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Calls startSplash on the activity that VestConfigListener belongs to.
        this.callback.activity.startSplash();
    }
}

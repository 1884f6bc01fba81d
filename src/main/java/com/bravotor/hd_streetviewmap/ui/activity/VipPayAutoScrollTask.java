package com.bravotor.hd_streetviewmap.ui.activity;

public final class VipPayAutoScrollTask implements Runnable {

    public final VipPayActivity activity;

    public VipPayAutoScrollTask(VipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.acclaimAtEnd) {
            this.activity.acclaimAtEnd = false;
            this.activity.binding.recFakeAcclaim.smoothScrollToPosition(0);
        } else {
            this.activity.binding.recFakeAcclaim.smoothScrollBy(0, this.activity.scrollThreshold);
        }
        this.activity.binding.recFakeAcclaim.postDelayed(this.activity.scrollRunnable, 2000L);
    }
}

package com.bravotor.hd_streetviewmap.ui.activity;

import com.bravotor.hd_streetviewmap.databinding.ActivityVipPayBinding;

public final class VipPayAutoScrollTask implements Runnable {

    public final VipPayActivity activity;

    public VipPayAutoScrollTask(VipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.payPending) {
            this.activity.payPending = false;
            ((ActivityVipPayBinding) this.activity.binding).recFakeAcclaim.smoothScrollToPosition(0);
        } else {
            ((ActivityVipPayBinding) this.activity.binding).recFakeAcclaim.smoothScrollBy(0, this.activity.scrollThreshold);
        }
        ((ActivityVipPayBinding) this.activity.binding).recFakeAcclaim.postDelayed(this.activity.scrollRunnable, 2000L);
    }
}

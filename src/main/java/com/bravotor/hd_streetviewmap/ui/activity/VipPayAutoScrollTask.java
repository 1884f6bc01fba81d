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
            ((ActivityVipPayBinding) this.activity.binding).recyclerView.smoothScrollToPosition(0);
        } else {
            ((ActivityVipPayBinding) this.activity.binding).recyclerView.smoothScrollBy(0, this.activity.scrollThreshold);
        }
        ((ActivityVipPayBinding) this.activity.binding).recyclerView.postDelayed(this.activity.scrollRunnable, 2000L);
    }
}

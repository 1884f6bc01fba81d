package com.bravotor.hd_streetviewmap.ui.activity;

import callback.OnItemSelectListener;

public final class VipPayTypeCallback implements OnItemSelectListener {

    public final int mode;
    public final VipPayActivity activity;

    public VipPayTypeCallback(VipPayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelect(int position) {
        switch (mode) {
            case 0:
                this.activity.selectVipItem(position);
                break;
            default:
                this.activity.payTypeAdapter.selectedPosition = position;
                this.activity.payTypeAdapter.notifyDataSetChanged();
                break;
        }
    }
}

/*
 * Carries the VIP item and the paying activity together, as one object that the agreement dialog
 * can hand on once the user accepts.
 */
package com.bravotor.hd_streetviewmap.ui.dialog;

import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;

/**
 * What VipAgreeAgreementDialog acts on when its agreement is accepted: the VIP item and the
 * VipPayActivity.
 */
public final class VipAgreeTarget {
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO item;
    public final VipPayActivity activity;

    public VipAgreeTarget(VipPayActivity activity, GetVipItemsV2Api.GetVipItemsBean.DataDTO item) {
        this.activity = activity;
        this.item = item;
    }
}

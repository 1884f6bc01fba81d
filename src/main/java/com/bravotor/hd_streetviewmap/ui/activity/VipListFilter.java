/*
 * Filters the VIP page's lists. One instance serves one list, and its kind chooses the test, so
 * the element type must match the kind.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;

import java.util.function.Predicate;

/**
 * The VIP page's list filters, by kind: 3 keeps the VIP items that offer a pay channel, 4 keeps
 * the pay channels the app can pay with (1 WeChat, 2 Alipay).
 */
public final class VipListFilter implements Predicate<Object> {
    public final int kind;

    public VipListFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        // Any kind other than 3 or 4 keeps every element.
        switch (kind) {
            case 3: {
                GetVipItemsV2Api.GetVipItemsBean.DataDTO item = (GetVipItemsV2Api.GetVipItemsBean.DataDTO) obj;
                // An item whose channel list is null or empty is dropped, because it could not be
                // paid for.
                return item.getPayChannelList() != null && !item.getPayChannelList().isEmpty();
            }
            case 4: {
                Integer payType = ((GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO) obj).getPayType();
                // A null pay type is rejected before the comparison. Otherwise unboxing it would
                // throw.
                return payType != null && (payType == 1 || payType == 2);
            }
            default:
                return true;
        }
    }
}

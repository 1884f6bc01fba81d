/*
 * Binds payment channels in a grid. A row's width and margins follow the channel count, its title
 * and icon follow its pay type, and its check mark follows whether its position equals
 * selectedPosition.
 */
package com.bravotor.hd_streetviewmap.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;

public class PayTypeAdapter extends BaseQuickAdapter<GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO, BaseViewHolder> {
    public PayTypeAdapter() {
        super(R.layout.adapter_pay_type);
    }

    /**
     * Absolute adapter position of the chosen channel; -1 selects none. Only rows being bound read
     * it, so a change shows once the affected items are rebound.
     */
    public int selectedPosition = -1;

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO payChannelListDTO) {

        LinearLayout linearPayType = baseViewHolder.getView(R.id.linearPayType);
        // A lone channel fills the row with 20dp margins on both sides and centred content. With
        // two or more, each row wraps its content, keeps only a left margin and aligns content to
        // the start. The cast requires the list to use a GridLayoutManager.
        if (getItemCount() == 1) {
            GridLayoutManager.LayoutParams lp2 = (GridLayoutManager.LayoutParams) linearPayType.getLayoutParams();
            lp2.leftMargin = lp2.rightMargin = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_20);
            lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearPayType.setLayoutParams(lp2);
            linearPayType.setGravity(Gravity.CENTER);
        } else {
            GridLayoutManager.LayoutParams lp2 = (GridLayoutManager.LayoutParams) linearPayType.getLayoutParams();
            lp2.leftMargin = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_20);
            lp2.rightMargin = 0;
            lp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearPayType.setLayoutParams(lp2);
            linearPayType.setGravity(Gravity.START);
        }

        // Pay types 1 and 2 each get their own title and icon; any other value leaves whatever the
        // layout or a recycled row already showed.
        if (payChannelListDTO.getPayType() == 1) {
            baseViewHolder.setText(R.id.tvPayTypeTitle, "微信支付");
            baseViewHolder.setImageResource(R.id.ivPayTypeIcon, R.drawable.icon_pay_type_wechat);
        } else if (payChannelListDTO.getPayType() == 2) {
            baseViewHolder.setText(R.id.tvPayTypeTitle, "支付宝支付");
            baseViewHolder.setImageResource(R.id.ivPayTypeIcon, R.drawable.icon_pay_type_alipay);
        }
        if (baseViewHolder.getAbsoluteAdapterPosition() == selectedPosition) {
            baseViewHolder.setImageResource(R.id.ivPayTypeCheck, R.drawable.icon_check_checked_blue);
        } else {
            baseViewHolder.setImageResource(R.id.ivPayTypeCheck, R.drawable.icon_check_uncheck);
        }
    }
}

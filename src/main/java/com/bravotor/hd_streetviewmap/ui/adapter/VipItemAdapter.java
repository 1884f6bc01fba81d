/*
 * Binds membership plans as selectable cards. Each row's backgrounds follow whether its position
 * equals selectedPosition, and the corner mark shows only when one is present. The show and origin
 * prices are formatted to at most two decimals, with the origin price struck through.
 * getSelectedItem maps the selection back to a plan.
 */
package com.bravotor.hd_streetviewmap.ui.adapter;

import app.util.DecimalTrimmer;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;

public class VipItemAdapter extends BaseQuickAdapter<GetVipItemsV2Api.GetVipItemsBean.DataDTO, BaseViewHolder> {

    public int selectedPosition = -1;

    public VipItemAdapter() {
        super(R.layout.adapter_vip_item);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, GetVipItemsV2Api.GetVipItemsBean.DataDTO item) {
        boolean isSelected = selectedPosition == holder.getAbsoluteAdapterPosition();

        if (isSelected) {
            holder.setBackgroundResource(R.id.adapterRootBox, R.drawable.bg_adapter_vip_select);
            holder.setBackgroundResource(R.id.tvAvgPrice, R.drawable.bg_vip_item_avg_price_select);
        } else {
            holder.setBackgroundResource(R.id.adapterRootBox, R.drawable.bg_adapter_vip_unselect);
            holder.setBackgroundResource(R.id.tvAvgPrice, R.drawable.bg_vip_item_avg_price);
        }

        // "#.##" keeps at most two decimals and drops trailing zeros, so 19.90 gives "19.9" and
        // 30.00 gives "30".
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.##");
        if (!TextUtils.isEmpty(item.getCornerMark())) {
            holder.setVisible(R.id.tvCornerMark, true);
            holder.setText(R.id.tvCornerMark, item.getCornerMark());
        } else {
            holder.setVisible(R.id.tvCornerMark, false);
        }

        holder.setText(R.id.tvVipItemTitle, item.getMembershipName());
        String price = df.format(item.getShowPrice());
        String oldPrice = df.format(item.getOriginPrice());
        // Trimming runs only when both strings contain ".0", e.g. 19.05 and 29.08. Whole prices
        // never reach it because the pattern has already dropped their zeros.
        if (price.contains(".0") && oldPrice.contains(".0")) {
            price = DecimalTrimmer.trimZeros(price, 3, 0);
            oldPrice = DecimalTrimmer.trimZeros(oldPrice, 3, 0);
        }
        holder.setText(R.id.tvPrice, price);
        TextView tvOp = (TextView) holder.findView(R.id.tvOriginPrice);
        if (tvOp != null) {
            // OR-ing the flag keeps the view's other paint flags, and applying it again on later
            // binds changes nothing.
            tvOp.setPaintFlags(tvOp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOp.setText("原价￥" + oldPrice);
        }
    }


    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO getSelectedItem() {
        // Returns null when nothing is chosen or the position lies past the current data.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getData().get(selectedPosition);
        }
        return null;
    }
}

/*
 * Shows each string of its list, unchanged, as the text of one row inflated from its own layout;
 * it keeps no selection or other state.
 */
package com.bravotor.hd_streetviewmap.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.hd_streetviewmap.R;

public class VipFakeAcclaimAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VipFakeAcclaimAdapter() {
        super(R.layout.adapter_vip_fake_acclaim);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tvFakeAcclaimContent, s);
    }
}

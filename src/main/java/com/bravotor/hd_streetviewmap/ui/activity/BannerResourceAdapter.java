package com.bravotor.hd_streetviewmap.ui.activity;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

// Banner图标适配器，加载资源图片
public final class BannerResourceAdapter extends BannerImageAdapter<Integer> {

    public BannerResourceAdapter(List<Integer> mData) {
        super(mData);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
        holder.imageView.setImageResource(data);
    }
}

/*
 * Lists VR map entries, each shown as a rounded card with a title and a cover image loaded with
 * Glide. The cover URL stored on the image view links three callbacks. Binding stores the URL and
 * loads it, detaching clears the Glide request, and attaching reloads from the stored URL. A row
 * that leaves and rejoins the window without being rebound therefore gets its image back.
 */
package com.bravotor.hd_streetviewmap.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.http.GetVrMapListApi;

import app.ads.mediation.AdMediationAdapter;
import loadmore.LoadMoreHelper;

public class VrItemAdapter extends BaseQuickAdapter<GetVrMapListApi.GetVrMapListBean.DataDTO, BaseViewHolder> {
    // The list's own load-more, without a footer row: binding the last row loads the next page.
    public final LoadMoreHelper loadMoreModule = new LoadMoreHelper(this);

    public VrItemAdapter() {
        super(R.layout.adapter_vr_item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the row is bound and passes the bound position to the load-more check.
        loadMoreModule.checkLoadMore(position);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, GetVrMapListApi.GetVrMapListBean.DataDTO getVrMapListBean) {
        baseViewHolder.setText(R.id.tvAdapterVrTitle, getVrMapListBean.getTitle());

        LinearLayoutCompat rootBox = (LinearLayoutCompat) baseViewHolder.findView(R.id.adapterVrRootBox);
        if (rootBox != null) {
            // getDimension yields pixels as a float, which is truncated to an int radius.
            float radius = getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_10);
            AdMediationAdapter.applyRoundCorner(rootBox, (int) radius);
        }

        ImageView bannerIV = (ImageView) baseViewHolder.findView(R.id.ivAdapterVrBanner);
        if (bannerIV != null) {
            // the cover URL is kept on the view so it can be reloaded when reattached
            bannerIV.setTag(659865481, getVrMapListBean.getCoverImage());
            Glide.with(bannerIV).load(getVrMapListBean.getCoverImage()).into(bannerIV);
        }
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView bannerIV = (ImageView) holder.findView(R.id.ivAdapterVrBanner);
        if (bannerIV != null) {
            // This is the same tag key that convert writes; changing one means changing the other.
            String url = (String) bannerIV.getTag(659865481);
            // Rows bound with an empty or null cover URL are left without an image here.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Glide.with(bannerIV).load(url).into(bannerIV);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView bannerIV = (ImageView) holder.findView(R.id.ivAdapterVrBanner);
        if (bannerIV != null) {
            // Cancels the request and releases the image while the row is off screen.
            Glide.with(bannerIV).clear(bannerIV);
        }
    }
}

package com.bravotor.hd_streetviewmap.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// RecyclerView滚动监听
public final class VipPayScrollListener extends RecyclerView.OnScrollListener {

    public final VipPayActivity activity;

    public int lastVisiblePosition = -1;

    public VipPayScrollListener(VipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int visibleItemCount = layoutManager.getChildCount();
        final int itemCount = layoutManager.getItemCount();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (visibleItemCount > 0 && this.lastVisiblePosition >= itemCount - 1) {
                this.activity.acclaimAtEnd = true;
            } else if (this.lastVisiblePosition > 0) {
                this.activity.binding.recFakeAcclaim.smoothScrollToPosition(this.lastVisiblePosition);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int lastPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            if (lastPosition >= 0) {
                lastVisiblePosition = lastPosition;
            }
        }
    }
}

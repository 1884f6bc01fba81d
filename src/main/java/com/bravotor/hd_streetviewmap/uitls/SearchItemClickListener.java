/*
 * Handles taps on a search row and sends them to the adapter's row listener. Each row gets two
 * instances, one for the delete arrow and one for the whole row.
 */
package com.bravotor.hd_streetviewmap.uitls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Click on a search row, by kind: 0 the delete arrow (onItemDelete), 1 the whole row (onItemClick).
 * The position is read at click time, so it is the holder's current one.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchItemAdapter adapter;
    public final SearchItemViewHolder holder;
    public final int kind;

    public SearchItemClickListener(SearchItemAdapter adapter, SearchItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the rows were bound still gets the
        // taps.
        OnItemClickListener listener = adapter.onItemClickListener;
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the row has been removed or its update is still pending. That tap is
        // dropped so that no wrong row is acted on.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any kind other than 0 is treated as a tap on the row.
        if (kind == 0) {
            listener.onItemDelete(position);
        } else {
            listener.onItemClick(position);
        }
    }
}

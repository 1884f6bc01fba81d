/*
 * Holds the three views of a search-result row, looked up once when the row is created so the
 * adapter can fill them on every bind. A field is null if the layout lacks its id.
 */
package com.bravotor.hd_streetviewmap.uitls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.hd_streetviewmap.R;

/**
 * One row of activity_search_item: the place name, its city and district, and the delete arrow.
 */
public final class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView subtitleView;
    public final View arrowView;

    public SearchItemViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(R.id.address);
        arrowView = itemView.findViewById(R.id.clearable);
    }
}

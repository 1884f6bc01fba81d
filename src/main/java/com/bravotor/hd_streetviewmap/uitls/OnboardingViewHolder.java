/*
 * Looks up an onboarding page's three views once, when the holder is created, so binding a page
 * only sets their content. If the layout lacks one of these ids, that field is null.
 */
package com.bravotor.hd_streetviewmap.uitls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.hd_streetviewmap.R;

/**
 * One onboarding page of activity_onboarding_item: picture, title and description.
 */
public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;

    public OnboardingViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        titleView = itemView.findViewById(R.id.textTitle);
        descriptionView = itemView.findViewById(R.id.textDesc);
    }
}

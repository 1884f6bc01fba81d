/*
 * Feeds onboarding pages to a RecyclerView. Each position inflates one activity_onboarding_item
 * view and fills its image, title and description from the three parallel lists given to the
 * constructor.
 */
package com.bravotor.hd_streetviewmap.uitls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.hd_streetviewmap.R;

import java.util.List;


public class OnboardingAdapter extends RecyclerView.Adapter<OnboardingViewHolder> {
    public final List<Integer> imageResIds;
    public final List<String> titles;
    public final List<String> descriptions;

    /**
     * The caller's list references are kept as they are, so changes to those lists appear only
     * when the RecyclerView rebinds.
     */
    public OnboardingAdapter(List<Integer> imageResIds, List<String> titles, List<String> descriptions) {
        this.imageResIds = imageResIds;
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @NonNull
    @Override
    public OnboardingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_onboarding_item, parent, false);
        return new OnboardingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnboardingViewHolder holder, int position) {
        holder.imageView.setImageResource(imageResIds.get(position));
        holder.titleView.setText(titles.get(position));
        holder.descriptionView.setText(descriptions.get(position));
    }

    @Override
    public int getItemCount() {
        // The count comes from imageResIds alone, so titles and descriptions must hold at least as
        // many entries; otherwise onBindViewHolder throws IndexOutOfBoundsException at the extra
        // positions.
        return imageResIds.size(); // Assuming all lists have the same size
    }
}

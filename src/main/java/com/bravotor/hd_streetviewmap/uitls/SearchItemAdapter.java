/*
 * Binds search results into a RecyclerView, one activity_search_item row per name. Each row shows
 * an optional subtitle and an arrow whose visibility one flag sets for every row, and every
 * character of the name that occurs in the search keyword is coloured. Each row sets click
 * listeners on both the arrow and the whole row, built with 0 and 1. The adapter also holds an
 * onItemClickListener that setOnItemClickListener replaces.
 */
package com.bravotor.hd_streetviewmap.uitls;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.hd_streetviewmap.R;

import java.util.Arrays;
import java.util.List;


public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemViewHolder> {
    public final List<String> names;
    public final List<String> subtitles;
    public final Boolean arrowVisible;
    public final String keyword;
    public OnItemClickListener onItemClickListener;

    public SearchItemAdapter(List<String> names, List<String> subtitles, String keyword, Boolean arrowVisible) {
        this.names = names;
        this.subtitles = subtitles;
        this.arrowVisible = arrowVisible;
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_search_item, parent, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and empty the same, so either hides the subtitle. VISIBLE
        // is set again in the else branch because a recycled holder may still be GONE from an
        // earlier row.
        if (TextUtils.isEmpty(subtitles.get(position))) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(subtitles.get(position));
        }
        holder.arrowView.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
        String namesStr = names.get(position);
        // A null or empty name is shown as it is, without highlighting.
        if (namesStr != null && !namesStr.isEmpty()) {
            SpannableString spannableString = new SpannableString(namesStr);
            // 分割的列表用于循环比较
            List<String> keywordList = Arrays.asList(keyword.split(""));
            List<String> upperList = Arrays.asList(namesStr.split(""));
            // 循环比较关键字和源数据，相同部分高亮
            for (int j = 0; j < keywordList.size(); j++) {
                for (int k = 0; k < upperList.size(); k++) {
                    if (keywordList.get(j).equals(upperList.get(k)) ||
                            keywordList.get(j).equalsIgnoreCase(upperList.get(k))) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0281FE"));
                        int plus = k + 1;
                        // Each match gets its own one-character span from k to k+1, because split
                        // indices line up with char offsets in namesStr.
                        spannableString.setSpan(colorSpan, k, plus > upperList.size() ? k : plus, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            holder.nameView.setText(spannableString);
        } else {
            holder.nameView.setText(namesStr);
        }
        holder.arrowView.setOnClickListener(new SearchItemClickListener(this, holder, 0));
        holder.itemView.setOnClickListener(new SearchItemClickListener(this, holder, 1));
    }

    @Override
    public int getItemCount() {
        // The count follows names only, so subtitles must be at least as long.
        return names.size(); // Assuming all lists have the same size
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}

/*
 * Click handler for SearchActivity's search history list. A tap returns the entry's coordinates to
 * the caller and closes the screen. A delete removes the entry from the stored history and asks
 * the activity to reload the list. History is stored as a Gson JSON array under the cache key
 * positionSearchHistory, the same key that SearchResultClickListener writes.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.GsonBuilder;
import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi.BaiduMapSuggestionRespVO;

import java.util.List;

import app.ads.StorageHolder;
import app.device.DeviceHelper;
import app.util.DecimalTrimmer;
import com.bravotor.hd_streetviewmap.uitls.OnItemClickListener;
import com.bravotor.hd_streetviewmap.uitls.SearchHistory;

public final class SearchHistoryListener implements OnItemClickListener {

    public final SearchActivity activity;

    public final List<BaiduMapSuggestionRespVO> suggestions;

    public SearchHistoryListener(SearchActivity searchActivity, List<BaiduMapSuggestionRespVO> list) {
        this.activity = searchActivity;
        this.suggestions = list;
    }

    @Override // com.bravotor.hd_streetviewmap.uitls.OnItemClickListener
    public final void onItemClick(int position) {
        System.out.println("点击了" + this.suggestions.get(position).getName() + ";address=" + this.suggestions.get(position).getAddress() + "location=" + this.suggestions.get(position).getLocation());
        SearchActivity searchActivity = this.activity;
        Intent intent = new Intent(searchActivity, MainActivity.class);
        // lat and lng go back as extras on a RESULT_OK intent for the caller to read from the
        // result, and finish() ends the activity right after.
        intent.putExtra("lat", this.suggestions.get(position).getLocation().getLat());
        intent.putExtra("lng", this.suggestions.get(position).getLocation().getLng());
        searchActivity.setResult(Activity.RESULT_OK, intent);
        searchActivity.finish();
    }

    @Override // com.bravotor.hd_streetviewmap.uitls.OnItemClickListener
    public final void onItemDelete(int position) {
        // Works on a freshly loaded copy of the stored history, not on suggestions, so position
        // must index the same order the list shows.
        List<BaiduMapSuggestionRespVO> history = SearchHistory.load();
        // Out-of-range positions are rejected before removal; with 3 stored entries, position 3 or
        // -1 throws.
        if (position < 0 || position >= history.size()) {
            throw new IndexOutOfBoundsException(DecimalTrimmer.concat(position, "Invalid index: "));
        }
        history.remove(position);
        // getClass() throws NullPointerException if StorageHolder.storage is null, before anything
        // is written.
        StorageHolder.storage.getClass();
        DeviceHelper.cache.putString("positionSearchHistory", new GsonBuilder().create().toJson(history));
        // Reloading after the write makes the screen show the shortened list.
        this.activity.loadSearchHistory();
    }
}

/*
 * Handles taps on SearchActivity's search results. A result without a location is a plain
 * suggestion: its name is copied into the search box, and through SearchTextWatcher that starts a
 * new query. A result with a location is moved to the front of the stored history, and its
 * coordinates are returned to the caller before the activity closes.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.GsonBuilder;
import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi.BaiduMapSuggestionRespVO;
import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi.BaiduMapSuggestionRespVO.Location;

import java.util.List;

import app.ads.StorageHolder;
import app.device.DeviceHelper;
import app.util.MatchPredicate;
import com.bravotor.hd_streetviewmap.uitls.OnItemClickListener;
import com.bravotor.hd_streetviewmap.uitls.SearchHistory;

public final class SearchResultClickListener implements OnItemClickListener {

    public final SearchActivity activity;

    public final List<BaiduMapSuggestionRespVO> suggestions;

    public SearchResultClickListener(SearchActivity searchActivity, List<BaiduMapSuggestionRespVO> list) {
        this.activity = searchActivity;
        this.suggestions = list;
    }

    @Override // com.bravotor.hd_streetviewmap.uitls.OnItemClickListener
    public final void onItemClick(int position) {
        Location location = this.suggestions.get(position).getLocation();
        SearchActivity searchActivity = this.activity;
        if (location == null) {
            System.out.println("点击了 搜索建议 = " + this.suggestions.get(position).getName());
            searchActivity.binding.editText.setText(this.suggestions.get(position).getName());
            // Puts the caret at the end of the inserted name, so further typing continues after
            // it.
            searchActivity.binding.editText.setSelection(this.suggestions.get(position).getName().length());
            return;
        }
        System.out.println("点击了" + this.suggestions.get(position).getName() + ";address=" + this.suggestions.get(position).getAddress() + "location=" + this.suggestions.get(position).getLocation());
        Intent intent = new Intent(searchActivity, MainActivity.class);
        intent.putExtra("lat", this.suggestions.get(position).getLocation().getLat());
        intent.putExtra("lng", this.suggestions.get(position).getLocation().getLng());
        BaiduMapSuggestionRespVO baiduMapSuggestionRespVO = this.suggestions.get(position);
        List<BaiduMapSuggestionRespVO> history = SearchHistory.load();
        // Removes stored entries that MatchPredicate in mode 1 matches against the tapped item,
        // then inserts the item at index 0 as the newest entry.
        history.removeIf(new MatchPredicate(baiduMapSuggestionRespVO, 1));
        history.add(0, baiduMapSuggestionRespVO);
        // Keep at most 100 history entries
        if (history.size() > 100) {
            // Example: 100 stored entries with no match removed become 101 after the insert;
            // subList(100, 101) holds the oldest entry, and clearing it leaves 100.
            history.subList(100, history.size()).clear();
        }
        StorageHolder.storage.getClass();
        // The history is written before setResult and finish, so it is saved even though the
        // activity closes right after.
        DeviceHelper.cache.putString("positionSearchHistory", new GsonBuilder().create().toJson(history));
        searchActivity.setResult(Activity.RESULT_OK, intent);
        searchActivity.finish();
    }

    /**
     * Results cannot be deleted from this list; the call does nothing.
     */
    @Override // com.bravotor.hd_streetviewmap.uitls.OnItemClickListener
    public final void onItemDelete(int position) {
    }
}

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
import v4.OnItemClickListener;
import v4.SearchHistory;

public final class SearchResultClickListener implements OnItemClickListener {

    public final SearchActivity activity;

    public final List suggestions;

    public SearchResultClickListener(SearchActivity searchActivity, List list) {
        this.activity = searchActivity;
        this.suggestions = list;
    }

    @Override // v4.OnItemClickListener
    public final void onItemClick(int position) {
        Location suggestion = ((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getLocation();
        SearchActivity searchActivity = this.activity;
        if (suggestion == null) {
            System.out.println("点击了 搜索建议 = " + ((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getName());
            searchActivity.binding.editText.setText(((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getName());
            searchActivity.binding.editText.setSelection(((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getName().length());
            return;
        }
        System.out.println("点击了" + ((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getName() + ";address=" + ((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getAddress() + "location=" + ((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getLocation());
        Intent intent = new Intent(searchActivity, MainActivity.class);
        intent.putExtra("lat", ((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getLocation().getLat());
        intent.putExtra("lng", ((BaiduMapSuggestionRespVO) this.suggestions.get(position)).getLocation().getLng());
        BaiduMapSuggestionRespVO baiduMapSuggestionRespVO = (BaiduMapSuggestionRespVO) this.suggestions.get(position);
        List<BaiduMapSuggestionRespVO> history = SearchHistory.load();
        history.removeIf(new MatchPredicate(baiduMapSuggestionRespVO, 1));
        history.add(0, baiduMapSuggestionRespVO);
        // Keep at most 100 history entries
        if (history.size() > 100) {
            history.subList(100, history.size()).clear();
        }
        StorageHolder.storage.getClass();
        DeviceHelper.cache.putString("positionSearchHistory", new GsonBuilder().create().toJson(history));
        searchActivity.setResult(Activity.RESULT_OK, intent);
        searchActivity.finish();
    }

    @Override // v4.OnItemClickListener
    public final void onItemDelete(int position) {
    }
}

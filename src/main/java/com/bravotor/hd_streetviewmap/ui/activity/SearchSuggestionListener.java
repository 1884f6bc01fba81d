/*
 * Receives the suggestion response for one typed keyword and, when it holds results, swaps the
 * history list for a suggestion list built from them. Non-200 codes, null data and empty data all
 * return early and leave the screen and lastStatusCode unchanged. Network failures are only
 * logged.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi;
import com.bravotor.hd_streetviewmap.http.BaseRespVO;
import com.bravotor.hd_streetviewmap.uitls.SearchItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理百度地图Suggestion建议搜索结果
 */
class SearchSuggestionListener implements OnHttpListener<BaseRespVO<List<BaiduMapSuggestionApi.BaiduMapSuggestionRespVO>>> {
    /**
     * Activity whose binding views are switched and whose lastStatusCode is set.
     */
    final SearchActivity searchActivity;
    /**
     * Keyword the request was made for; it is passed to the adapter together with the results.
     */
    final String keyword;

    public SearchSuggestionListener(SearchActivity searchActivity, String keyword) {
        this.searchActivity = searchActivity;
        this.keyword = keyword;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.e("HTTP_ERROR", "请求失败: " + throwable.getMessage());
    }

    @Override
    public void onHttpSuccess(BaseRespVO<List<BaiduMapSuggestionApi.BaiduMapSuggestionRespVO>> response) {
        // Any code other than 200 logs the message and stops before touching the views.
        if (!response.getCode().equals(200)) {
            Log.e("TAG_GET_POI_LIST", "请求错误:" + response.getMsg());
            return;
        }
        if (response.getData() == null) {
            return;
        }
        System.out.println(response.getData());
        if (response.getData() == null || response.getData().isEmpty()) {
            return;
        }
        List<BaiduMapSuggestionApi.BaiduMapSuggestionRespVO> allResults = response.getData();

        // 关键词为空时隐藏建议列表
        if (keyword == null || keyword.isEmpty()) {
            searchActivity.binding.searchItemLayout.setVisibility(View.GONE);
        }
        if (allResults != null && !allResults.isEmpty()) {
            searchActivity.binding.searchHistoryLayout.setVisibility(View.GONE);
            searchActivity.binding.searchItemLayout.setVisibility(View.VISIBLE);
            searchActivity.binding.historyText.setVisibility(View.GONE);

            List<String> nameList = new ArrayList<>();
            List<String> subtitleList = new ArrayList<>();
            // The subtitle joins city and district with no separator; for example, city 上海市 and
            // district 徐汇区 give 上海市徐汇区.
            allResults.forEach(it -> {nameList.add(it.getName());subtitleList.add(it.getCity()+it.getDistrict());});
            // The false flag and the real keyword set this adapter apart from the history adapter
            // built in loadSearchHistory.
            SearchItemAdapter recommendAdapter = new SearchItemAdapter(nameList,subtitleList,keyword, false);
            searchActivity.binding.searchItemLayout.setAdapter(recommendAdapter);
            // 设置点击监听
            recommendAdapter.setOnItemClickListener(new SearchResultClickListener(searchActivity,allResults));
        }
        // Reached only when data was non-empty, so the status is recorded after the list has been
        // shown.
        searchActivity.lastStatusCode = 200;

    }
}

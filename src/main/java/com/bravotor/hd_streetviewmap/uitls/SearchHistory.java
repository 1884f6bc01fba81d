/*
 * Reads the saved search history back from the key-value store by parsing the stored JSON into a
 * list of suggestions.
 */
package com.bravotor.hd_streetviewmap.uitls;

import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi.BaiduMapSuggestionRespVO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceHelper;

/**
 * The search history: the picked suggestions, newest first, kept as JSON under
 * positionSearchHistory in the key-value store.
 */
public final class SearchHistory {

    /**
     * Only static access is allowed, so the class is never instantiated.
     */
    private SearchHistory() {
    }

    /**
     * The stored entries in a list the caller may change and store again; empty when none.
     */
    public static List<BaiduMapSuggestionRespVO> load() {
        // Gson gives a null list when there is no JSON value to read. Text that is not valid JSON
        // makes it throw.
        List<BaiduMapSuggestionRespVO> history = new Gson().fromJson(
                DeviceHelper.cache.getString("positionSearchHistory", ""),
                new TypeToken<ArrayList<BaiduMapSuggestionRespVO>>() {
                }.getType());
        // A fresh list is returned rather than a shared one, so the caller may add to it and store
        // it without a null check.
        return history != null ? history : new ArrayList<>();
    }
}

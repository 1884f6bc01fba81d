/*
 * Turns each edit of the search box into a suggestion request for the activity's current city. It
 * cancels the previous tagged request first, so results reach SearchSuggestionListener for the
 * newest keyword.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String keyword = editable.toString();
        SearchActivity searchActivity = this.activity;
        searchActivity.getClass();
        // Empty text sends nothing and leaves any earlier request running.
        if (keyword != null && !keyword.isEmpty()) {
            BaiduMapSuggestionApi baiduMapSuggestionApi = new BaiduMapSuggestionApi();
            baiduMapSuggestionApi.setRegion(searchActivity.cityName);
            baiduMapSuggestionApi.setKeyword(keyword);
            // Registers the activity with HttpLifecycleManager so the request is tied to the
            // activity's lifecycle.
            HttpLifecycleManager.register(searchActivity);
            // The tag is cancelled and then reused on the new request, so a burst of keystrokes
            // leaves at most one tagged request alive; the delay comes from the activity's
            // lastStatusCode.
            EasyHttp.cancelByTag("TAG_GET_POILIST");
            Log.d("HTTP_CANCEL", "TAG_GET_POI_LIST:主动取消先前的请求");
            EasyHttp.get(searchActivity).delay(searchActivity.lastStatusCode).tag("TAG_GET_POILIST").api(baiduMapSuggestionApi).request(new SearchSuggestionListener(searchActivity, keyword));
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

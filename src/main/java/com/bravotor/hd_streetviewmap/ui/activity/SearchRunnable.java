/*
 * Deferred work for SearchActivity, chosen by mode: show the ad with key 11 without a container,
 * show the soft keyboard for the search box, or show the ad with key 5 in the banner box.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.ads.AdManagerHolder;

public final class SearchRunnable implements Runnable {

    public final int mode;

    public final SearchActivity activity;

    public SearchRunnable(SearchActivity searchActivity, int mode) {
        this.mode = mode;
        this.activity = searchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SearchActivity searchActivity = this.activity;
        switch (this.mode) {
            case 0: {
                AdManagerHolder.manager.showAd("zs_ad_key_11", new SearchAdHost(searchActivity, 0), null);
                break;
            }
            case 1: {
                // getSystemService may return null, so the keyboard is only requested when the
                // manager exists; SHOW_IMPLICIT marks the request as not explicitly asked for by
                // the user.
                InputMethodManager inputMethodManager = (InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(searchActivity.binding.editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            default: {
                // Throws NullPointerException here if the activity is null, before the ad call.
                searchActivity.getClass();
                AdManagerHolder.manager.showAd("zs_ad_key_5", new SearchAdHost(searchActivity, 1), null);
                break;
            }
        }
    }
}

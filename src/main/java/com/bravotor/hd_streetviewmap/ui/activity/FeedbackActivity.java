/*
 * Reuses BaseFeedbackActivity with nothing added beyond an empty click handler.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.View;

import com.bravotor.lib_base.base.BaseFeedbackActivity;

public class FeedbackActivity extends BaseFeedbackActivity {

    @Override
    public void onClick(View v) {

    }

}

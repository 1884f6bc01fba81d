/*
 * Reuses BaseAboutMeActivity as it is, adding only an empty click handler.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.View;

import com.bravotor.lib_base.base.BaseAboutMeActivity;

public class AboutMeActivity extends BaseAboutMeActivity {

    @Override
    public void onClick(View v) {

    }
}

/*
 * Reuses BaseAccountSecurityActivity, restyling the logout button after the base setup; its click
 * handler does nothing.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.lib_base.base.BaseAccountSecurityActivity;

public class AccountSecurityActivity extends BaseAccountSecurityActivity {

    @Override
    public final void initData() {
        // The base setup runs first, so the capsule border and blue text set here are applied
        // after any style the base puts on tvLogout.
        super.initData();

        binding.tvLogout.setBackgroundResource(R.drawable.bg_button_blue_border_capsule);
        binding.tvLogout.setTextColor(Color.parseColor("#0281FE"));

    }

    @Override
    public void onClick(View v) {

    }

}

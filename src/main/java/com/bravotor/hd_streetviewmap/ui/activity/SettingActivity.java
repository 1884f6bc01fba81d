/*
 * Extends the base settings screen with an account security entry. The base click handling runs
 * first, then a tap on linearAccountSecurity opens AccountSecurityActivity.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravotor.lib_base.base.BaseSettingActivity;

/**
 * 重写基线设置页面，新增账号安全菜单
 */
public class SettingActivity extends BaseSettingActivity {
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (binding.linearAccountSecurity == view) {
            Intent intent = new Intent(this, AccountSecurityActivity.class);
            startActivity(intent);
        }
    }
}

/*
 * Settings screen. It builds its view binding by hand and makes the status bar transparent with
 * dark icons. It fills in the title and the version, and shows the account security row only when
 * a user token is stored. Clicking the user agreement or privacy policy row opens that page in
 * WebActivity. initStatusBar and initData both read binding, so they depend on a binding built by
 * createBinding.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.databinding.BaseActivitySettingBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseSettingActivity extends BaseActivity<BaseActivitySettingBinding> {

    @Override
    public final BaseActivitySettingBinding createBinding(@NonNull LayoutInflater inflater) {
        // Views are looked up one at a time. The first missing one stops the chain.
        View view = inflater.inflate(R.layout.base_activity_setting, null, false);
        // id always holds the view being looked up, so a failed lookup leaves id naming the
        // missing view. For example, if linearAppVersion is absent, the exception message ends
        // with that resource's full name.
        int id = R.id.adBoxSplash;
        // adBoxSplash and linearAppVersion are only checked for presence. Neither is passed to the
        // binding.
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.linearAccountSecurity;
            LinearLayout linearAccountSecurity = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearAccountSecurity != null) {
                id = R.id.linearAppVersion;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.linearPrivacyPolicy;
                    LinearLayout linearPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearPrivacyPolicy != null) {
                        id = R.id.linearUserAgreement;
                        LinearLayout linearUserAgreement = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearUserAgreement != null) {
                            id = R.id.navTitle;
                            View navTitleView = ViewBindings.findChildViewById(view, id);
                            if (navTitleView != null) {
                                BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);
                                id = R.id.tvAppVersion;
                                TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvAppVersion != null) {
                                    // The root is cast to FrameLayout, so the layout's root
                                    // element must be one.
                                    return new BaseActivitySettingBinding((FrameLayout) view, linearAccountSecurity,
                                            linearPrivacyPolicy, linearUserAgreement, navTitle, tvAppVersion);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.transparentStatusBar();
        // The title bar is offset below the transparent status bar so the navigation row is not
        // drawn under it.
        immersionBar.titleBar(binding.navTitle.navContainer);
        immersionBar.init();
    }

    @Override
    public final void initData() {
        binding.navTitle.navTitle.setText("设置");
        binding.tvAppVersion.setText("v" + MyBaseConfig.getVersionName());
        //是否登录
        String token = MyBaseConfig.getUserToken();
        // A null or empty token hides the row. Logout in DialogActionListener stores "", so after
        // logout the row is hidden here.
        binding.linearAccountSecurity.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);
        setClickViews(binding.navTitle.navLeftButton, binding.linearUserAgreement, binding.linearPrivacyPolicy,
                binding.linearAccountSecurity);
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        // Each branch compares the clicked view with a bound view by identity. A click on any view
        // not matched here does nothing in this method.
        if (binding.navTitle.navLeftButton == view) {
            finish();
        } else if (binding.linearUserAgreement == view) {
            //用户协议
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "用户协议");
            // Builds the base URL, then ?type=1&vestId=<vest id>&api=<api host>. The privacy
            // policy URL below differs only in type=0.
            intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=1&" + "vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
            startActivity(intent);
        } else if (binding.linearPrivacyPolicy == view) {
            //隐私政策
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "隐私协议");
            intent.putExtra("url",MyBaseConfig.getBaseProtectionUrl() + "?type=0&" + "vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
            startActivity(intent);
        }

    }
}

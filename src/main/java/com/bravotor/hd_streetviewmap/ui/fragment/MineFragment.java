/*
 * Builds the 我的 tab from what is stored locally: the login token, the user name or phone, and the
 * VIP flags. It sends taps to login or to the VIP, settings, about and feedback pages. The base
 * fragment supplies the binding, context, loading dialog, verify helper and envAvailable, and it
 * calls createBinding, initView and initData.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravotor.hd_streetviewmap.databinding.FragmentMineBinding;
import com.bravotor.hd_streetviewmap.ui.activity.AboutMeActivity;
import com.bravotor.hd_streetviewmap.ui.activity.FeedbackActivity;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SettingActivity;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.base.BaseMineFragment;
import com.bravotor.lib_base.base.KindedHolder;
import com.bravotor.lib_base.base.TokenResultListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;

import storage.CacheStore;

/**
 * 我的: the user (or a login entry), the VIP card, and the settings, about and feedback entries.
 */
public class MineFragment extends BaseMineFragment<FragmentMineBinding, MainActivity> {

    @Override
    public FragmentMineBinding createBinding(@NonNull LayoutInflater inflater) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only views registered here reach onSingleClick. A new entry has to be added both here
        // and to the identity checks there.
        setClickViews(binding.tvUserLogin, binding.clVipBox, binding.linearSetting, binding.linearAboutMe,
                binding.linearFeedback);
    }

    /**
     * Runs on every resume and after a login: shows the stored user and VIP state.
     */
    @Override
    public void initData() {
        // Login is decided only by whether a token is stored, not by whether the name is.
        boolean loggedIn = !TextUtils.isEmpty(MyBaseConfig.getUserToken());
        String name = CacheStore.kv.getString("KEY_BASE_USER_NAME", "");
        if (TextUtils.isEmpty(name)) {
            name = CacheStore.kv.getString("KEY_BASE_USER_PHONE", "");
        }
        // A stored name, or the phone when no name is stored, is shown only while logged in.
        // Otherwise the text is 未登录, even if a name is still stored.
        binding.tvUserName.setText(loggedIn && !TextUtils.isEmpty(name) ? name : "未登录");
        // The login entry is shown only when logged out, so login can only be started from here in
        // that state.
        binding.tvUserLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);

        if (MyBaseConfig.isVipUser()) {
            binding.tvVipTitle.setText("您已是会员");
            String expiration = CacheStore.kv.getString("KEY_BASE_USER_VIP_EXPIRATION", "");
            // A lifetime flag or an empty expiration both show 终身会员. Otherwise the stored
            // expiration text is shown as it is.
            binding.tvVipContent.setText(CacheStore.kv.getBoolean("KEY_BASE_USER_IS_VIP_LONG", false)
                    || TextUtils.isEmpty(expiration) ? "终身会员" : "有效期至 " + expiration);
        } else {
            binding.tvVipTitle.setText("开通会员");
            binding.tvVipContent.setText("开通会员免广告");
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Views are matched by identity, so each branch fires only for the exact view registered
        // in initView.
        if (binding.tvUserLogin == v) {
            login();
        } else if (binding.clVipBox == v) {
            Intent intent = new Intent(context, VipPayActivity.class);
            // Tells the pay page that it was opened from this fragment.
            intent.putExtra("srcPage", "MineFragment");
            startActivity(intent);
        } else if (binding.linearSetting == v) {
            startActivity(new Intent(context, SettingActivity.class));
        } else if (binding.linearAboutMe == v) {
            startActivity(new Intent(context, AboutMeActivity.class));
        } else if (binding.linearFeedback == v) {
            startActivity(new Intent(context, FeedbackActivity.class));
        }
    }

    /**
     * One-tap login when the environment check allowed it (TokenResultListener takes the
     * answer), else the SMS-code login dialog.
     */
    public final void login() {
        if (envAvailable) {
            // The loading dialog stays until the token listener handles the answer.
            loading.show();
            umVerifyHelper.setAuthListener(new TokenResultListener(this));
            // 5000 is passed as getLoginToken's timeout.
            umVerifyHelper.getLoginToken(context, 5000);
        } else {
            // The dialog gets this fragment wrapped with kind 0.
            new PhoneCodeLoginDialog(context, new KindedHolder(this, 0)).show();
        }
    }
}

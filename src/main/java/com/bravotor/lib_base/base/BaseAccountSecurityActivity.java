/*
 * Abstract settings screen that shows the stored phone number, with a back button, an
 * account-cancellation entry and a logout entry. The binding is assembled by hand, and it fails on
 * the first missing required view. Cancellation and logout each open a confirmation dialog. Its
 * cancel button dismisses the dialog, and its confirm button hands off to DialogActionListener
 * with this activity and an action code: 0 for cancellation and 1 for logout.
 */
package com.bravotor.lib_base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.device.DeviceHelper;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.databinding.BaseActivityAccountSecurityBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.lib_base.dialog.GeneralInfoClickListener;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseAccountSecurityActivity extends BaseActivity<BaseActivityAccountSecurityBinding>{

    @Override
    public final BaseActivityAccountSecurityBinding createBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_activity_account_security, null, false);
        int id = R.id.adBoxSplash;
        FrameLayout adBox = ViewBindings.findChildViewById(view, id);
        if (adBox != null) {
            id = R.id.linearCancelAccount;
            LinearLayout cancelAccount = ViewBindings.findChildViewById(view, id);
            if (cancelAccount != null) {
                id = R.id.navTitle;
                View navView = ViewBindings.findChildViewById(view, id);
                if (navView != null) {
                    BaseIncludeNavigationBinding navBinding = BaseIncludeNavigationBinding.bind(navView);
                    id = R.id.tvLogout;
                    TextView logout = ViewBindings.findChildViewById(view, id);
                    if (logout != null) {
                        id = R.id.tvPhoneNum;
                        TextView phoneNum = ViewBindings.findChildViewById(view, id);
                        if (phoneNum != null) {
                            return new BaseActivityAccountSecurityBinding((FrameLayout) view, cancelAccount, navBinding,
                                    logout, phoneNum);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, so the message names the first view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public final void initStatusBar() {
        // 通过自定义的layout进行沉浸式
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.titleBar(binding.navTitle.navContainer);
        bar.init();

    }


    /**
     * Unlike the binding and status-bar setup, this method is not final, so subclasses may replace
     * the data loading.
     */
    @Override
    public void initData() {
        //------------ 加载视图数据 ---------------//
        binding.navTitle.navTitle.setText("设置");

        // The phone number comes from persistent storage under KEY_BASE_USER_PHONE and shows blank
        // when absent; the destroy-account listener removes this key on success.
        String userPhone = DeviceHelper.store.getString("KEY_BASE_USER_PHONE", "");
        binding.tvPhoneNum.setText(userPhone);

        //------------ 针对视图设置监听器 ----------//
        setClickViews(binding.navTitle.navLeftButton, binding.linearCancelAccount, binding.tvLogout);

    }

    @Override public void onClick(View v) {}

    /**
     * Only the three views registered in initData are handled here; any other view falls through
     * without effect.
     */
    @Override public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (binding.navTitle.navLeftButton == v) {
            finish();
        }else{
            if (binding.linearCancelAccount == v) {
                final GeneralInfoDialog build = new GeneralInfoDialog(this);
                build.setTitleText("确认注销账号");
                build.setContentText("注销账号后将永久删除您的账号信息，是否确认注销？");
                build.binding.btnLeft.setText("取消");
                build.leftListener = new DismissAction();
                // The left button's text and click handling are set directly on the dialog
                // binding, with DismissAction stored as the left listener.
                build.binding.btnLeft.setOnClickListener(new GeneralInfoClickListener(build, 0));
                build.setRightText("确认注销");
                // Action code 0 marks the cancellation confirmation; the logout dialog below is
                // the same apart from its texts and code 1.
                build.setRightListener(new DialogActionListener(this, 0));
                build.show();
            }else if (binding.tvLogout == v) {
                final GeneralInfoDialog build = new GeneralInfoDialog(this);
                build.setTitleText("确认退出登录");
                build.setContentText("是否确认退出当前账号？");
                build.binding.btnLeft.setText("取消");
                build.leftListener = new DismissAction();
                build.binding.btnLeft.setOnClickListener(new GeneralInfoClickListener(build, 0));
                build.setRightText("确认退出");
                build.setRightListener(new DialogActionListener(this, 1));
                build.show();
            }
        }
    }
}

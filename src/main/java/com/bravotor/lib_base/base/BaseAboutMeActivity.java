/*
 * Abstract base screen that shows the app icon, name and version under a navigation bar whose back
 * button closes it. Its view binding is assembled by hand: each required child view is looked up
 * in turn, and the first missing one aborts with an exception naming it. The status bar is made
 * transparent with dark icons, and the navigation container is padded below it.
 */
package com.bravotor.lib_base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.ads.mediation.AdMediationAdapter;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.databinding.BaseActivityAboutMeBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseAboutMeActivity extends BaseActivity<BaseActivityAboutMeBinding>{

    @Override
    public final BaseActivityAboutMeBinding createBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_activity_about_me, null, false);
        int id = R.id.adBoxSplash;
        FrameLayout adBox = ViewBindings.findChildViewById(view, id);
        if (adBox != null) {
            id = R.id.ivAppIcon;
            ImageView appIcon = ViewBindings.findChildViewById(view, id);
            if (appIcon != null) {
                id = R.id.navTitle;
                View navView = ViewBindings.findChildViewById(view, id);
                if (navView != null) {
                    BaseIncludeNavigationBinding navBinding = BaseIncludeNavigationBinding.bind(navView);
                    id = R.id.tvAppName;
                    TextView appName = ViewBindings.findChildViewById(view, id);
                    if (appName != null) {
                        return new BaseActivityAboutMeBinding((FrameLayout) view, appIcon, navBinding, appName);
                    }
                }
            }
        }
        // id still holds the last ID looked up, so the message names the first missing view; for
        // example, if ivAppIcon is absent, that ID is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public final void initStatusBar() {
        // 通过自定义的layout进行沉浸式
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        // Marking the navigation container as the title bar places it below the transparent status
        // bar instead of underneath it.
        bar.titleBar(binding.navTitle.navContainer);
        bar.init();

    }


    @Override
    public final void initData() {
        //------------ 加载视图数据 ---------------//
        binding.navTitle.navTitle.setText("关于我们");
        binding.ivAppIcon.setImageResource(MyBaseConfig.getAppIcon());
        // The 10dp dimension is converted to pixels and truncated to int for the corner radius.
        // The name line reads like MyApp v1.2.0.
        AdMediationAdapter.applyRoundCorner(binding.ivAppIcon, (int) getResources().getDimension(R.dimen.dp_10));
        binding.tvAppName.setText(MyBaseConfig.getAppName() + " v" + MyBaseConfig.getVersionName());

        //------------ 针对视图设置监听器 ----------//
        setClickViews(binding.navTitle.navLeftButton);

    }

    @Override public void onClick(View v) {}

    @Override public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (binding.navTitle.navLeftButton == v) {
            finish();
        }
    }

}

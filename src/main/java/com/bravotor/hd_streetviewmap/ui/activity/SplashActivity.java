/*
 * Decides where the app goes after launch. When the stored launcher-VIP flag is set and the user
 * is not VIP, showSplashAd first opens the VIP purchase page once, and onResume restarts the ad
 * flow on return. Otherwise the splash ad is shown after a short delay. startSplash then goes
 * straight to MainActivity, or through enterMainOrVip in launcher-VIP mode. Every exit path
 * initialises the Baidu map SDK before starting the next page and finishing this one.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.ads.AdManagerHolder;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.ActivitySplashBinding;
import com.bravotor.lib_base.base.BaseSplashActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.gyf.immersionbar.ImmersionBar;

import storage.AppStorage;

/**
 * 开屏页面（初始化百度地图SDK）
 */
public class SplashActivity extends BaseSplashActivity<ActivitySplashBinding> {

    /**
     * Set once the VIP page has been opened from showSplashAd. It stops a second redirect and
     * tells onResume to continue the ad flow.
     */
    public boolean vipRedirectShown = false;

    /**
     * 初始化百度地图SDK
     *
     * @param activity 开屏页面
     */
    public static void initBaiduSdk(SplashActivity activity) {
        // Privacy consent is set before initialize, and the coordinate type is set last so later
        // map calls use BD09LL coordinates.
        try {
            SDKInitializer.setAgreePrivacy(activity.getApplicationContext(), true);
            SDKInitializer.initialize(activity.getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (
                Exception e) {
            // Failures are logged and swallowed, so the caller still goes on to start the next
            // page.
            Log.e("BaiduMap", "SDK initialization failed: " + e.getMessage(), e);
        }
    }

    @Override
    public final ActivitySplashBinding createBinding(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        // id tracks the last view looked up, so the exception below names the first missing one;
        // the two image views are only checked for presence.
        int id = R.id.adBoxWelcome;
        FrameLayout adBoxWelcome = ViewBindings.findChildViewById(root, id);
        if (adBoxWelcome != null) {
            id = R.id.imageView;
            if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.splashBackground;
                if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                    return new ActivitySplashBinding((RelativeLayout) root, adBoxWelcome);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void startSplash() {
        // showSplashAd can run twice (user info after the ad config): the second end of the ad
        // flow finds this page finishing and opens no second page.
        if (isFinishing()) {
            return;
        }
        // Read with default false, so a missing preference means a normal launch straight into
        // MainActivity.
        boolean isLauncherVip = AppStorage.prefs.getBoolean("KEY_BASE_LAUNCHER_VIP", false);
        if (isLauncherVip) {
            enterMainOrVip();
        } else {
            initBaiduSdk(this);
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("srcPage", "SplashActivity");
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    public final void showSplashAd() {
        boolean isLauncherVip = AppStorage.prefs.getBoolean("KEY_BASE_LAUNCHER_VIP", false);
        // Trace: on the first call the flag is false, launcher VIP is true and the user is
        // non-VIP, so the flag is set and the VIP page opens. When this page resumes, the flag
        // makes the same test false, so the ad is posted instead.
        if (!vipRedirectShown && isLauncherVip && !MyBaseConfig.isVipUser()) {
            vipRedirectShown = true;
            Intent intent = new Intent(this, VipPayActivity.class);
            intent.putExtra("srcPage", "SplashActivity_LauncherVIP");
            startActivity(intent);
            return;
        }
        // The ad is shown 500 ms later through the root view's message queue.
        binding.getRoot().postDelayed(() -> {
            AdManagerHolder.showSplashAd(this, binding.frameLayout);
        }, 500L);
    }

    public final void enterMainOrVip() {
        initBaiduSdk(this);
        // VIP users go to the main page, and everyone else in launcher-VIP mode goes to the
        // purchase page; either way this page finishes.
        if (MyBaseConfig.isVipUser()) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("srcPage", "SplashActivity");
            startActivity(mainIntent);
        } else {
            Intent mainIntent = new Intent(this, VipPayActivity.class);
            mainIntent.putExtra("srcPage", "SplashActivity");
            startActivity(mainIntent);
        }
        finish();
    }

    /**
     * 开屏广告上的“开通会员免广告”提示被点击：同启动VIP一样进入VIP页面，退出VIP页面后进入首页
     */
    public final void onAdToastClick() {
        // Unlike enterMainOrVip, this always opens the VIP page whatever the VIP status.
        initBaiduSdk(this);
        Intent intent = new Intent(this, VipPayActivity.class);
        intent.putExtra("srcPage", "SplashActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 从VIP页返回后继续开屏流程
        if (vipRedirectShown) {
            showSplashAd();
        }
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar bars = ImmersionBar.with(this);
        // Dark status-bar font and dark navigation icons are turned off, and the status bar is
        // made transparent; init applies the settings.
        bars.statusBarDarkFont(false);
        bars.navigationBarDarkIcon(false);
        bars.transparentStatusBar();
        bars.init();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {

    }
}

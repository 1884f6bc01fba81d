package com.bravotor.lib_base.base;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import app.ads.AdManager;
import app.ads.AdManagerHolder;
import app.ads.ToastHelper;
import app.ads.TypedMessageHandler;

import app.common.CrashReportUtils;
import storage.CacheStore;

import cn.hutool.core.util.RandomUtil;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;
import com.bravotor.lib_base.data.net.api.GetAppVestConfigApi;
import com.bravotor.lib_base.data.net.api.GetQuickStartApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.GetVersionApi;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;
import com.bravotor.lib_base.dialog.RequestPermissionsDialog;

import java.util.List;

/**
 * Base for the splash screen: agreement first, then the necessary permissions, then a startup
 * chain built from SplashTimeoutTask steps and the request callbacks below. Subclasses provide
 * showSplashAd and startSplash.
 */
@SuppressWarnings({"ConstantConditions", "rawtypes", "unchecked"})
public abstract class BaseSplashActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    public TypedMessageHandler handler;
    public boolean isStopped = false; // 页面是否已停止
    public boolean isSplashPending = false;
    // Set by AdSparkObserver on the first non-empty device id.
    public boolean didLoaded = false;
    // The agreement or permission dialog on screen: a return to this page (onRestart clears
    // isStopped) or a second permission answer shows no second one over it.
    public Dialog shownDialog;

    // These record that the user-info and ad chains (config, then SDK start) have finished. The
    // two chains can finish in either order, and whichever finishes last shows the splash ad.
    public boolean isInitUserInfo = false;
    public boolean isInitAdSdk = false;

    // Message 3510 carries the user-info retry count. Removing it and nulling the handler means no
    // pending retry reaches a destroyed page.
    @Override
    public final void onDestroy() {
        if (null != handler) {
            handler.removeMessages(3510);
        }
        handler = null;
        super.onDestroy();
    }

    @Override
    public final void initData() {
        // Defaults to true when the key was never written, as on a first run.
        AdManagerHolder.manager.fastStartEnabled = CacheStore.kv.getBoolean("KEY_BASE_FIRST_START", true);
        // retryRefreshUserInfo posts nothing while this handler is null, so it must exist before
        // the user-info chain starts.
        handler = new TypedMessageHandler(this, Looper.getMainLooper(), TypedMessageHandler.TYPE_SPLASH_ACTIVITY);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("BaseSplashActivity", "生命周期回调：onResume");

        // isStopped is set in onStop and cleared in onRestart, so a return from the settings page
        // runs the checks and the dialogs again.
        if (!isStopped) {
            String channelId = MyBaseConfig.getChannelId();
            String versionName = MyBaseConfig.getVersionName();
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .tag("BaseSplashActivity")
                    .api(new GetVersionApi(channelId, versionName))
                    .request(new VersionListener(this));
        }

        // The agreement comes before the permissions, and only when both are satisfied does step 0
        // run. Each dialog branch returns if the page is stopped.
        if (shownDialog != null && shownDialog.isShowing()) {
            return;
        }
        if (!CacheStore.kv.getBoolean("KEY_BASE_AGREE_AGREEMENT", false)) {
            if (isStopped) return;
            shownDialog = new PrivacyProtectionDialog(this, new SettingsNavigationListener(this));
            shownDialog.show();
        } else if (!hasPermission(PermissionCode.INIT_NECESSARY_CODE)) {
            if (isStopped) return;
            RequestPermissionsDialog dialog = new RequestPermissionsDialog(this);
            dialog.message = "请授权程序启动所需的必要权限后重试";
            dialog.permissions = new String[]{"程序启动,需要获取设备信息"};
            dialog.callback = new SettingsNavigationListener(this);
            shownDialog = dialog;
            dialog.show();
        } else {
            // A zero delay runs step 0 on the main thread once this resume pass has returned.
            binding.getRoot().postDelayed(new SplashTimeoutTask(this, 0), 0L);
        }
    }

    @Override
    public final void onStop() {
        // Set first, so callbacks that still arrive see the flag and start no further requests.
        isStopped = true;
        binding.getRoot().removeCallbacks(null);
        // Every startup request uses this tag, so this one call cancels all of them.
        EasyHttp.cancelByTag("BaseSplashActivity");
        if (null != handler) {
            handler.removeMessages(3510);
        }
        handler = null;
        super.onStop();
    }

    // Back from the app settings page (or any other page): the startup chain may go on.
    @Override
    public void onRestart() {
        super.onRestart();
        isStopped = false;
        handler = new TypedMessageHandler(this, Looper.getMainLooper(), TypedMessageHandler.TYPE_SPLASH_ACTIVITY);
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
        // 请求码 = 权限枚举序号 + 15830
        if (requestCode == PermissionCode.INIT_NECESSARY_CODE.ordinal() + 15830) {
            // The first required permission missing from the granted list gets a dialog and ends
            // the check. Step 2 runs only when every required permission is granted.
            for (String perm : PermissionCode.INIT_NECESSARY_CODE.getPerms()) {
                if (!permissions.contains(perm)) {
                    showPermissionDialog(perm);
                    return;
                }
            }
            binding.getRoot().postDelayed(new SplashTimeoutTask(this, 2), 0L);
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> denied) {
        if (requestCode == PermissionCode.INIT_NECESSARY_CODE.ordinal() + 15830) {
            // Only the first denied permission gets a dialog.
            for (String perm : denied) {
                showPermissionDialog(perm);
                break;
            }
        }
    }

    // The silent-login callback starts this with retryCount 1, and every retry adds 1.
    public static void refreshUserInfo(BaseSplashActivity activity, int retryCount) {
        if (!activity.isStopped) {
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .tag("BaseSplashActivity")
                    .api(new GetUserInfoApi())
                    .request(new SplashUserInfoListener(activity, retryCount));
        }
    }

    public static void retryRefreshUserInfo(BaseSplashActivity activity, int retryCount) {
        if (!activity.isStopped) {
            // Attempts are numbered from 1. A retry that arrives with count 31 only logs and goes
            // no further.
            if (retryCount > 30) {
                Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，尝试次数达到" + retryCount + "次，进入下一步初始化");
            } else if (activity.handler != null) {
                Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，非归因用户，延时300毫秒后重试");
                Message message = new Message();
                message.what = 3510;
                message.arg1 = retryCount;
                // Clearing before sending keeps at most one retry message pending.
                activity.handler.removeMessages(3510);
                activity.handler.sendMessageDelayed(message, 300L);
            }
        }
    }

    public static void requestAdConfig(BaseSplashActivity activity) {
        if (!activity.isStopped) {
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .tag("BaseSplashActivity")
                    .api(new GetAdConfigApi())
                    .request(new AdConfigListener(activity));
        }
    }

    public static void requestQuickStart(BaseSplashActivity activity) {
        if (!activity.isStopped) {
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .tag("BaseSplashActivity")
                    .api(new GetQuickStartApi(MyBaseConfig.getVersionName()))
                    .request(new QuickStartListener(activity));
        }
    }

    // Logs in as a guest with a device id. Success fans out the remaining startup requests;
    // failure continues only with quick start.
    public final void silentLogin() {
        if (isStopped) {
            return;
        }
        String csjDeviceId = MyBaseConfig.getCsjDeviceId();
        String openAndroidId = MyBaseConfig.getOpenAndroidId();
        String androidId = MyBaseConfig.getAndroidId();
        if (TextUtils.isEmpty(csjDeviceId)) {
            // 设备标识依次取 openAndroidId、androidId，都没有则随机生成
            if (!TextUtils.isEmpty(openAndroidId)) {
                csjDeviceId = openAndroidId;
            } else if (!TextUtils.isEmpty(androidId)) {
                csjDeviceId = androidId;
            } else {
                // A random id is "Random_" plus 50 characters, 57 in all.
                csjDeviceId = "Random_" + RandomUtil.randomString(50);
            }
            // Written only when the id is derived here. The whitelist check later reads this key.
            CacheStore.kv.putString("KEY_BASE_DID", csjDeviceId);
        }
        String imei = MyBaseConfig.getImei();
        String versionName = MyBaseConfig.getVersionName();
        // Crash reports are tagged with the same id that is sent to login.
        CrashReportUtils.setUserId(csjDeviceId);
        PostSilenceLoginApi loginApi = new PostSilenceLoginApi(csjDeviceId, versionName, openAndroidId, androidId, imei, "", "");
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .tag("BaseSplashActivity")
                .api(loginApi)
                .request(new SilentLoginListener(this, loginApi));
    }

    public final void initVestConfig() {
        if (isStopped) {
            return;
        }
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .tag("BaseSplashActivity")
                .api(new GetAppVestConfigApi())
                .request(new VestConfigListener(this));
    }

    // When no rationale is due, the user is sent to settings through a dialog; otherwise a toast
    // is shown. The hidden cancel button leaves confirm as the only action.
    public final void showPermissionDialog(String permission) {
        if (isStopped || shownDialog != null && shownDialog.isShowing()) {
            return;
        }
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.setTitleText("申请授权失败");
            dialog.setContentText("请前往设置页开启\"电话\"权限后重试");
            dialog.setRightText("确定");
            dialog.setRightListener(new SettingsNavigationListener(this));
            dialog.binding.btnLeft.setVisibility(View.GONE);
            shownDialog = dialog;
            dialog.show();
        } else {
            ToastHelper.showToast("由于缺少电话权限，无法获取设备信息，请前往设置页授权后重试");
        }
    }

    // Reached from the network, the cache, or a parse failure: the ad SDK starts now that the
    // config is in. SdkInitCallback shows the splash ad once user info is ready too; the start
    // does nothing in review, so SplashTimeoutTask kind 3 goes on without it after 3 s.
    public static void onAdSdkInitialized(BaseSplashActivity activity) {
        AdManager.initTtAdSdk(activity, new SdkInitCallback(activity));
        activity.binding.getRoot().postDelayed(new SplashTimeoutTask(activity, 3), 3000L);
    }

    // AdSparkObserver calls this on the first device id. Like the step 1 fallback it starts the
    // silent login only while isSplashPending is unset, so the login runs once.
    public final void onDeviceIdLoaded() {
        if (!isSplashPending) {
            isSplashPending = true;
            silentLogin();
        }
    }

    public abstract void startSplash();

    public abstract void showSplashAd();
}

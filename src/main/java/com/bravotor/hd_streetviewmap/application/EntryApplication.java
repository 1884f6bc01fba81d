/*
 * On process start, collects the app name, launcher icon and package name, picks the environment
 * config, and reads the channel id from the manifest meta-data. It passes all of these to
 * MyBaseConfig.initConfig. Only after that call does it run the two module init phases on
 * ModuleLifecycleConfig's single instance, ahead first and then low.
 */
package com.bravotor.hd_streetviewmap.application;

import android.app.Application;
import android.content.pm.PackageManager;

import app.device.DeviceHelper;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.lib_base.application.ModuleLifecycleConfig;
import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PreTestEnvironmentConfig;
import com.bravotor.lib_base.config.TestEnvironmentConfig;
import misc.MultiHelper;

public class EntryApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        String appName = getString(R.string.app_name);
        int logoResId = R.mipmap.ic_launcher;
        String packageName = this.getPackageName();
        // Fixed to PROD, so getEnvironmentConfig falls to its default branch and returns new
        // DeviceHelper(9).
        EnvironmentEnum environmentEnum = EnvironmentEnum.PROD;
        EnvironmentConfigInterface environmentConfigInterface = getEnvironmentConfig(environmentEnum);
        String shareKey = "18";
        // 获取渠道
        ChannelEnum channelEnum;
        try {
            // If the manifest has no meta-data block, metaData is null and the resulting
            // NullPointerException is caught below. A missing CHANNEL_ID key reads as 0 from the
            // Bundle instead. Any exception sets the channel to ChannelEnum.none.
            int channelId = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("CHANNEL_ID");
            android.util.Log.d("EntryApplication", "渠道获取成功：" + channelId);
            channelEnum = ChannelEnum.getChannelEnum(channelId);
        } catch (Exception e) {
            android.util.Log.d("EntryApplication", "渠道获取失败：" + e.getMessage());
            e.printStackTrace();
            channelEnum = ChannelEnum.none;
        }
        MyBaseConfig.initConfig(10000, "1.0.0", appName, logoResId, packageName, false, 0, environmentConfigInterface, shareKey, channelEnum);

        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);

    }

    /**
     * Maps DEV, PreTEST and TEST to their own configs; PROD and any other value share the default
     * branch.
     */
    private EnvironmentConfigInterface getEnvironmentConfig(EnvironmentEnum environmentEnum) {
        switch (environmentEnum) {
            case DEV:
                return new MultiHelper(9);

            case PreTEST:
                return new PreTestEnvironmentConfig();

            case TEST:
                return new TestEnvironmentConfig();

            default:
                return new DeviceHelper(9);
        }
    }

}

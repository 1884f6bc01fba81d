/*
 * Groups Android permission strings under a display title, one array per constant; getPerms and
 * getTitle read them, and valueOf(int) finds a constant by declaration order.
 */
package com.bravotor.lib_base.config;

import android.Manifest;

public enum PermissionCode {
    ALL_CODE("全部权限",Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE),

    INIT_NECESSARY_CODE("初始化必要权限", Manifest.permission.CHANGE_WIFI_STATE,Manifest.permission.CHANGE_NETWORK_STATE,Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.INTERNET),

    CAMERA_AND_RECORD_AUDIO_CODE("音视频权限",Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO),

    STORAGE_CODE("读写外部存储",Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),

    LOCATION_CODE("地理定位",Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION),

    CAMERA_CODE("摄像头权限",Manifest.permission.CAMERA),

    WIFI_STATE_CODE("WIFI状态",Manifest.permission.ACCESS_WIFI_STATE),

    ACCESS_FINE_LOCATION_CODE("访问精确地理定位",Manifest.permission.ACCESS_FINE_LOCATION),

    ACCESS_COARSE_LOCATION_CODE("访问粗略地理定位",Manifest.permission.ACCESS_COARSE_LOCATION),

    WRITE_EXTERNAL_STORAGE_CODE("写入外部存储权限",Manifest.permission.WRITE_EXTERNAL_STORAGE),

    READ_EXTERNAL_STORAGE_CODE("读取外部存储权限",Manifest.permission.READ_EXTERNAL_STORAGE),

    READ_PHONE_STATE_CODE("读取手机状态权限",Manifest.permission.READ_PHONE_STATE);
    private final String title;
    private final String[] perms;

    PermissionCode(String title, String... perms) {
        this.title = title;
        // The varargs array is stored as given and getPerms returns that same array, so writing
        // into the returned array changes it for every caller.
        this.perms = perms;
    }

    public String[] getPerms() {
        return this.perms;
    }


    public String getTitle() {
        return this.title;
    }

    /**
     * Overloads the generated valueOf(String); valid ordinals run from 0 to 11, and any other
     * value throws instead of falling back to a default. Reordering constants changes which one
     * each number returns.
     */
    public static PermissionCode valueOf(final int ordinal) {
        if (ordinal >= 0 && ordinal < values().length)
            return values()[ordinal];
        else
            throw new IndexOutOfBoundsException("Invalid ordinal");
    }
}

/*
 * String key names for the app's key-value storage; each constant's value equals its own name.
 */
package com.bravotor.hd_streetviewmap.application;

/**
 * AppMmkv Key存储字典
 */
public class AppMmkvDictionary {

    public static final String KEY_LAST_START_TIME = "KEY_LAST_START_TIME";

    // 读取消息列表时间
    public static final String KEY_READ_MESSAGES_TIME = "KEY_READ_MESSAGES_TIME";

    public static final String KEY_LOAD_UNICOM_CLOUD_PHONE = "KEY_LOAD_UNICOM_CLOUD_PHONE";

}

/*
 * Maps an integer code to a channel constant by declaration order; codes outside 0 to 11 yield
 * none.
 */
package com.bravotor.lib_base.config;

/**
 * 渠道枚举
 */
public enum ChannelEnum {
    none,
    vivo,
    oppo,
    _empty,
    sjqq,
    _360,
    honor,
    huawei,

    吃你妈,
    toutiao,
    tencent,
    xiaomi;


    public static ChannelEnum getChannelEnum(int code) {
        try {
            return values()[code];
        } catch (Exception e) {
            return none;
        }
    }
}

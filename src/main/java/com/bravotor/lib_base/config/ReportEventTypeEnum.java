/*
 * Two report types; since the name is sent, renaming either changes the value the server receives.
 */
package com.bravotor.lib_base.config;

/**
 * 上报事件类型; the name is sent as the report's type.
 */
public enum ReportEventTypeEnum {
    commom,
    adIncome
}

/*
 * The four environments an EnvironmentConfigInterface can report.
 */
package com.bravotor.lib_base.config;

/**
 * 运行环境
 */
public enum EnvironmentEnum {
    DEV,
    PreTEST,
    TEST,
    PROD
}

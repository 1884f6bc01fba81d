/*
 * Reports TEST; the host and protection URL come from the shared properties file.
 */
package com.bravotor.lib_base.config;

/**
 * The test environment's config.
 */
public final class TestEnvironmentConfig implements EnvironmentConfigInterface {

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.TEST;
    }
}

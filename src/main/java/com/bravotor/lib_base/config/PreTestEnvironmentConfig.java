/*
 * Reports PreTEST; both server addresses come from the interface's properties-backed defaults.
 */
package com.bravotor.lib_base.config;

/**
 * The pre-test environment's config.
 */
public final class PreTestEnvironmentConfig implements EnvironmentConfigInterface {

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.PreTEST;
    }
}

package com.tencent.bugly.proguard;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

import id.IdProvider;

/**
 * App helpers by kind: 6 is samsung's advertising-id provider, 9 the development environment
 * config.
 */
public final class g1_2 implements EnvironmentConfigInterface, IdProvider {
    public final int kind;

    public g1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.DEV;
    }
}

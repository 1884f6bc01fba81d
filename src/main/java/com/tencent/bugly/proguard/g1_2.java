package com.tencent.bugly.proguard;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

/**
 * App helpers by kind: 9 is the development environment config.
 */
public final class g1_2 implements EnvironmentConfigInterface {
    public final int kind;

    public g1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.DEV;
    }
}

package oaid;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

/**
 * App helpers by kind: 10 is the test environment config.
 */
public final class OaidCallback implements EnvironmentConfigInterface {
    public final int kind;

    public OaidCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.TEST;
    }
}

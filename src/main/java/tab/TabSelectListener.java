package tab;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

/**
 * App helpers by kind: 9 is the pre-test environment config.
 */
public final class TabSelectListener implements EnvironmentConfigInterface {
    public final int kind;

    public TabSelectListener(int kind) {
        this.kind = kind;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.PreTEST;
    }
}

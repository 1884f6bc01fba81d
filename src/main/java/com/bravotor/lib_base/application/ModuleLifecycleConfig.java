/*
 * Starts each module named in ModuleLifecycleReflexs by loading its class and calling its
 * no-argument constructor. The two phases are separate public calls, so the ahead-before-low order
 * holds only if initModuleAhead is called before initModuleLow. Each phase creates its own
 * instance, so fields set on a module in the ahead phase are not seen by the low phase.
 */
package com.bravotor.lib_base.application;

import android.app.Application;
import android.util.Log;

/**
 * Starts the modules that ModuleLifecycleReflexs names, loaded by reflection, in its order.
 */
public class ModuleLifecycleConfig {
    private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();

    public static ModuleLifecycleConfig getInstance() {
        return INSTANCE;
    }

    public void initModuleAhead(Application application) {
        for (String moduleName : ModuleLifecycleReflexs.initModuleNames) {
            // A module that fails to load is skipped in that phase only, and the other modules
            // still start.
            IModuleInit init = load(moduleName);
            if (init != null) {
                init.onInitAhead(application);
            }
        }
    }

    public void initModuleLow(Application application) {
        for (String moduleName : ModuleLifecycleReflexs.initModuleNames) {
            IModuleInit init = load(moduleName);
            if (init != null) {
                init.onInitLow(application);
            }
        }
    }

    private IModuleInit load(String moduleName) {
        try {
            // The class must have an accessible no-argument constructor. A class that does not
            // implement IModuleInit fails the cast with ClassCastException, which this catch does
            // not handle.
            return (IModuleInit) Class.forName(moduleName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e("ModuleLifecycleConfig", "初始化模块失败：" + moduleName, e);
            return null;
        }
    }
}

/*
 * Defines the two start-up phases that every module registered with ModuleLifecycleConfig
 * implements.
 */
package com.bravotor.lib_base.application;

import android.app.Application;

/**
 * A module's start-up: the ahead phase runs for every module before any low phase.
 */
public interface IModuleInit {
    boolean onInitAhead(Application application);

    boolean onInitLow(Application application);
}

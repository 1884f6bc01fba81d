/*
 * Holds the fully qualified names of two module initializer classes, the base one first, then the
 * main one.
 */
package com.bravotor.lib_base.application;

public class ModuleLifecycleReflexs {
    private static final String BaseInit = "com.bravotor.lib_base.application.BaseModuleInit";
    private static final String MainInit = "com.bravotor.hd_streetviewmap.application.MainModuleInit";
    public static String[] initModuleNames = new String[]{BaseInit, MainInit};
}

/*
 * Implementations supply only their EnvironmentEnum; both address getters are default methods that
 * look up a key through setting.
 */
package com.bravotor.lib_base.config;

import java.io.InputStream;
import java.util.Properties;

/**
 * One runtime environment. Its server addresses are a setting: environment.properties on the
 * class path (base.api.host, base.protection.url).
 */
public interface EnvironmentConfigInterface {

    EnvironmentEnum getEnvironment();

    default String getBaseApiHost() {
        return setting("base.api.host");
    }

    default String getBaseProtectionUrl() {
        return setting("base.protection.url");
    }

    /**
     * Reloads the file on every call. A missing resource gives a null stream, load then throws,
     * and the catch rethrows it as IllegalStateException; an absent key returns null.
     */
    static String setting(String name) {
        Properties properties = new Properties();
        try (InputStream in = EnvironmentConfigInterface.class.getResourceAsStream("/environment.properties")) {
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("environment.properties is missing", e);
        }
        return properties.getProperty(name);
    }
}

// Stand-in for the AppLog analytics SDK (com.bytedance.applog, not served): the start-up settings.
package com.bytedance.applog;

public final class InitConfig {
    final String appId;
    final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /**
     * These setters keep nothing here, unlike the AppLog SDK's InitConfig, which keeps them for
     * init.
     */
    public void setUriConfig(int uriConfig) {
    }

    public void setLogEnable(boolean logEnable) {
    }

    public void setImeiEnable(boolean imeiEnable) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}

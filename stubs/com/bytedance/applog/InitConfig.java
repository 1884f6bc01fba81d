// Stand-in for the AppLog analytics SDK (com.bytedance.applog, not served): the start-up settings.
package com.bytedance.applog;

public final class InitConfig {
    final String appId;
    final String channel;
    int uriConfig;
    boolean logEnable;
    boolean imeiEnable;
    boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setImeiEnable(boolean imeiEnable) {
        this.imeiEnable = imeiEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}

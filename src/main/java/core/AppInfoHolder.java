package core;

import android.content.Context;

/**
 * The pay SDK's app id and context, as the sequence report reads them.
 */
public final class AppInfoHolder {
    private static final AppInfoHolder INSTANCE = new AppInfoHolder();
    public Context context;
    private String appId;

    public static AppInfoHolder getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }
}

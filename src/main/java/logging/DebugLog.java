package logging;

import android.util.Log;

import com.bravotor.lib_base.config.MyBaseConfig;

/**
 * Log lines for debug builds; exceptions are always logged.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String tag, String msg) {
        if (MyBaseConfig.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void logException(String tag, Exception e) {
        Log.e(tag, e.getMessage(), e);
    }
}

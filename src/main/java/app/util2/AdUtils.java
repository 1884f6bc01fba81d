package app.util2;

import android.content.Context;
import android.util.Log;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.text.k;
import kotlinx.coroutines.internal.b;

import value.Empty;
import web.WebLongClickListener;
import logging.ErrorLogger;
import app.util.DecimalTrimmer;
import lambda.SuspendBlock;
import task.DelayedTask;
import coroutine.CoroutineHelper;

public abstract class AdUtils {
    public static String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";

    public static boolean logEnabled = false;
    /**
     * Pads the package name with '0' characters and keeps the first 24, so a 15-character name
     * gains nine zeros and longer names are cut.
     */
    public static String buildAppKey() {
        String k;
        try {
            k = DelayedTask.context.getApplicationContext().getPackageName();
        } catch (Throwable t0) {
            ErrorLogger.log(t0);
            k = "";
        }
        return (k + "0000000000000000000000000000").substring(0, 24);
    }

    public static boolean pending = false;

    /**
     * A null context or listener writes nothing. Write failures are logged and not thrown.
     */
    public static synchronized void reportEvent(Context context, String c, String k, WebLongClickListener state) {
        if (context == null || state == null) {
            return;
        }
        try {
            CacheStore.write(context, state.callback.format(c), k);
        } catch (Throwable t0) {
            ErrorLogger.log(t0);
        }
    }

    public static void logBiz(String tag, WebLongClickListener p) {
        if (p == null) {
            return;
        }

        p.callback.record("biz", tag);
    }

    public static void logErrorWithMessage(WebLongClickListener p, String p2, Throwable t, String msg) {
        if (p == null) {
            return;
        }

        p.callback.recordDetail("biz", p2, DecimalTrimmer.concat(msg, ": ", LoginDialogCallback.describe(t)));
    }

    public static void logKeyValue(WebLongClickListener p, String key, String k, String v) {
        if (p == null) {
            return;
        }

        p.callback.record(key, k + "|" + v);
    }

    public static void logDebug(String message) {
        if (logEnabled == false) {
            return;
        }


        // Only writes when logEnabled is set.
        Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().getName() + "\nContent is：" + message);
    }

    public static void logWithTag(WebLongClickListener p, String p2, String k, String v) {
        if (p == null) {
            return;
        }

        p.callback.recordDetail(p2, k, v);
    }

    public static void logError(WebLongClickListener p, String p2, String key, Throwable t) {
        if (p == null) {
            return;
        }

        p.callback.recordDetail(p2, key, LoginDialogCallback.describe(t));
    }

    public static synchronized void initService(Context context, String c, String value, WebLongClickListener listen) {
        if (context != null && listen != null) {
            k.d(context, listen.callback, c, value);
        }
    }

    /**
     * Splits on every '=' and returns only the second piece with quotes removed. For example,
     * a="b" gives b, and a=b=c gives b. Input with no '=' or nothing after it gives null.
     */
    public static String parseValue(String k) {
        String[] parts = k.split("=");
        if (parts.length > 1) {
            String v = parts[1];
            if (v.contains("\"")) {
                return v.replaceAll("\"", "");
            }
            return v;
        }
        return null;
    }

    public static String numberToString(Number c) {
        try {
            // A null number raises inside the try, so the result is "".
            return c.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    public static double toDoubleSafe(String k) {
        try {
            // Null, blank or unparsable text yields 0.
            return Double.parseDouble(k.toString().trim());
        } catch (Exception ignored) {

        }
        return 0;
    }

    public static int toIntSafe(Object obj) {
        if (obj == null)
            return 0;
        try {
            String str = obj.toString().trim();
            // Drops everything from the last '.', so "12.9" gives 12 (truncated, not rounded).
            // "1.2.3" leaves "1.2", which fails and gives 0, as does a value outside the int
            // range.
            if (str.contains(".")) {
                return Integer.parseInt(str.substring(0, str.lastIndexOf(".")));
            } else {
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static long toLongSafe(Object obj) {
        if (obj == null)
            return 0L;
        try {
            String str = obj.toString().trim();
            // Same truncation as toIntSafe: "7.5" gives 7, and out-of-range or malformed text
            // gives 0.
            if (str.contains(".")) {
                return Long.parseLong(str.substring(0, str.lastIndexOf(".")));
            } else {
                return Long.parseLong(str);
            }
        } catch (Exception e) {
        }
        return 0L;
    }

    public static void runSuspend(SuspendBlock block, Object obj, Continuation completion) {
        try {
            Continuation continuation = CoroutineHelper.intercepted(CoroutineHelper.createCoroutine(block, obj, completion));
            // Starts the coroutine by resuming it with Empty.INSTANCE.
            b.b(Result.constructor_impl(Empty.INSTANCE), continuation);
        } catch (Throwable th) {
            // If creating or starting fails, the completion still receives the failure before the
            // exception is rethrown.
            completion.resumeWith(Result.constructor_impl(TabSelectListener.toFailure(th)));
            throw th;
        }
    }
}

/*
 * Static helpers shared through the class: a debug logger that only writes when the shared
 * logEnabled flag is set, lenient converters that turn strings or objects into numbers and fall
 * back to 0, an empty string or null instead of throwing, and a starter that runs a Kotlin suspend
 * block as a coroutine through the dispatcher found on its completion's context.
 */
package app.util2;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class AdUtils {
    public static String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";

    /**
     * Mutable static switch read by logDebug on every call; while false, logDebug returns at once.
     */
    public static boolean logEnabled = false;

    public static boolean pending = false;

    public static void logDebug(String message) {
        if (logEnabled == false) {
            return;
        }

        Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().getName() + "\nContent is：" + message);
    }

    /**
     * Splits on "=" and keeps only the second piece with all double quotes removed, so key="v"
     * gives v and a=b=c gives b; text with no "=" or with nothing after it returns null, and a
     * null argument throws.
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
            // A null argument throws inside the try and is caught, giving "".
            return c.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    public static double toDoubleSafe(String k) {
        try {
            // Trims before parsing, so " 3.5 " gives 3.5; null, empty or non-numeric text gives 0.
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
            // Drops everything from the last dot, truncating toward zero: "12.7" gives 12 and
            // "-3.9" gives -3, while "1.2.3", ".5" or a value beyond the int range fail to parse
            // and give 0.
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
            if (str.contains(".")) {
                // Same truncation as toIntSafe but into a long, so values beyond the int range
                // still parse.
                return Long.parseLong(str.substring(0, str.lastIndexOf(".")));
            } else {
                return Long.parseLong(str);
            }
        } catch (Exception e) {
        }
        return 0L;
    }

    public static void runSuspend(Function2 block, Object obj, Continuation completion) {
        try {
            // Builds the coroutine from block with obj as its receiver and wraps it so that
            // resuming goes through the dispatcher of completion's context.
            Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, obj, completion));
            // Starts the coroutine by resuming it with Unit.INSTANCE.
            DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, null);
        } catch (Throwable th) {
            // Any failure while creating or starting is reported to completion and also rethrown
            // to the caller.
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}

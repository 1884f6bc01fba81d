/*
 * Reads the long stored under key in a private preferences file that is also named key, giving 0
 * when nothing is stored.
 */
package app.util2;

import android.content.Context;

/**
 * The report sequence, kept in the app's preferences.
 */
public final class SeqStore {

    public static long readSeq(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getLong(key, 0L);
    }
}

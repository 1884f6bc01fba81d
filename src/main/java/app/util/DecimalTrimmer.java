/*
 * Static helpers that join text and numbers or reformat a decimal string. None of them keeps
 * state, and only announce has a side effect: it writes one info-level log line.
 */
package app.util;

import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * String building shared by the app: concatenations, a log line, and decimal trimming.
 */
public final class DecimalTrimmer {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The text after the number: concat(3, "Invalid index: ") gives "Invalid index: 3".
     */
    public static String concat(int number, String text) {
        return text + number;
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending: builderWith(3,
     * "page ", "/") holds "page 3/".
     */
    public static StringBuilder builderWith(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * Appends to the builder that is passed in, so that builder is changed as well as turned into
     * the returned string.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static void announce(int number, String text, String tag) {
        Log.i(tag, text + number);
    }

    /**
     * Keeps at most maxFractionDigits decimals and drops trailing zeros down to
     * minFractionDigits: trimZeros("12.50", 3, 0) gives "12.5".
     */
    public static String trimZeros(String value, int maxFractionDigits, int minFractionDigits) {
        // Pattern "0" keeps at least one integer digit and uses no grouping; symbols come from the
        // default locale, so the decimal separator may be a comma.
        DecimalFormat format = new DecimalFormat("0");
        format.setMaximumFractionDigits(maxFractionDigits);
        format.setMinimumFractionDigits(minFractionDigits);
        // HALF_UP rounds a dropped 5 away from zero: trimZeros("1.25", 1, 0) gives "1.3".
        format.setRoundingMode(RoundingMode.HALF_UP);
        // parseDouble throws on null or non-numeric text, so a bad value never reaches the
        // formatter.
        return format.format(Double.parseDouble(value));
    }
}

package util;

/**
 * The app's string building helper: append adds four parts to a builder in order.
 */
public final class StringBuilders {

    public static StringBuilder append(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}

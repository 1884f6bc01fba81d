package androidx.recyclerview.widget;

/**
 * The app's string building helper parked here: v appends four parts to a builder in order.
 */
public final class a_2 {

    public static StringBuilder v(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}

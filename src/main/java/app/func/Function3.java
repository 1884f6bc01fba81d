package app.func;

import kotlin.Function;

/**
 * Callback that takes three untyped arguments and returns an untyped result.
 */
public interface Function3 extends Function<Object> {
    Object invoke (Object p1, Object p2, Object p3);
}

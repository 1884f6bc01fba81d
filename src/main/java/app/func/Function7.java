package app.func;

import kotlin.Function;

/**
 * Callback that takes seven untyped arguments and returns an untyped result.
 */
public interface Function7 extends Function<Object> {
    Object invoke (Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}

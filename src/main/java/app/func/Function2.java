package app.func;

import kotlin.Function;

/**
 * Callback that takes two untyped arguments and returns an untyped result.
 */
public interface Function2 extends Function<Object> {
    Object invoke (Object p1, Object p2);
}

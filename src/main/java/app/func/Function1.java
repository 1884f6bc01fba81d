package app.func;

import kotlin.Function;

/**
 * Callback that takes one untyped argument and returns an untyped result.
 */
public interface Function1 extends Function<Object> {
    Object invoke (Object p1);
}

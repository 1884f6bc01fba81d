package app.func;

import kotlin.Function;

/**
 * Callback that takes four untyped arguments and returns an untyped result.
 */
public interface Function4 extends Function<Object> {
    Object invoke (Object p1, Object p2, Object p3, Object p4);
}

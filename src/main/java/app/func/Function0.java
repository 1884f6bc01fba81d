package app.func;

import kotlin.Function;

/**
 * Callback that takes no arguments and returns an untyped Object result.
 */
public interface Function0 extends Function<Object> {
    Object invoke ();
}

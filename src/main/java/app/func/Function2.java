package app.func;

import app.functions.FunctionType;

/**
 * Callback that takes two untyped arguments and returns an untyped result.
 */
public interface Function2 extends FunctionType {
    Object invoke (Object p1, Object p2);
}

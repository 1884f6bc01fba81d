package app.func;

import app.functions.FunctionType;

/**
 * Callback that takes three untyped arguments and returns an untyped result.
 */
public interface Function3 extends FunctionType {
    Object invoke (Object p1, Object p2, Object p3);
}

package app.func;

import app.functions.FunctionType;

/**
 * Callback that takes one untyped argument and returns an untyped result.
 */
public interface Function1 extends FunctionType {
    Object invoke (Object p1);
}

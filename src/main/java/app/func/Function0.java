package app.func;

import app.functions.FunctionType;

/**
 * Callback that takes no arguments and returns an untyped Object result.
 */
public interface Function0 extends FunctionType {
    Object invoke ();
}

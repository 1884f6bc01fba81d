package app.func;

import app.functions.FunctionType;

/**
 * Callback that takes four untyped arguments and returns an untyped result.
 */
public interface Function4 extends FunctionType {
    Object invoke (Object p1, Object p2, Object p3, Object p4);
}

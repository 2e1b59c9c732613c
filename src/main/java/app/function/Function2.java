package app.function;

import app.coroutines.util.Function;

/**
 * Two-argument call. Arguments and result are untyped Objects.
 */
public interface Function2 extends Function {
    Object invoke(Object a, Object b);
}

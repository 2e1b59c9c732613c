package app.function;

import kotlin.Function;

/**
 * Two-argument call. Arguments and result are untyped Objects.
 */
public interface Function2 extends Function {
    Object invoke(Object a, Object b);
}

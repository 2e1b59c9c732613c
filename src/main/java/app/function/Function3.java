package app.function;

import kotlin.Function;

/**
 * Three-argument call. Arguments and result are untyped Objects.
 */
public interface Function3 extends Function {
    Object invoke(Object a, Object b, Object c);
}

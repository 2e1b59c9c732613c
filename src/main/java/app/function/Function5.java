package app.function;

import kotlin.Function;

/**
 * Five-argument call. Implementers override invoke3.
 */
public interface Function5 extends Function {
    Object invoke3(Object a, Object b, Object c, Object d, Object e);
}

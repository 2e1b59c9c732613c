package app.function;

import kotlin.Function;

/**
 * Four-argument call. Implementers override invoke4.
 */
public interface Function4 extends Function {
    Object invoke4(Object a, Object b, Object c, Object d);
}

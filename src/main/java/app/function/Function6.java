package app.function;

import kotlin.Function;

/**
 * Six-argument call. Implementers override invoke2.
 */
public interface Function6 extends Function {
    Object invoke2(Object a, Object b, Object c, Object d, Object e, Object f);
}

package app.function;

import kotlin.Function;

/**
 * Function that takes no arguments and returns an Object.
 */
public interface NullaryFunction extends Function {
    Object invoke();
}

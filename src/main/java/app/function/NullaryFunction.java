package app.function;

import app.coroutines.util.Function;

/**
 * Function that takes no arguments and returns an Object.
 */
public interface NullaryFunction extends Function {
    Object invoke();
}

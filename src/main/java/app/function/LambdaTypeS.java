package app.function;

import app.coroutines.util.Function;

/**
 * Marker subtype of Function that adds no methods of its own.
 */
public interface LambdaTypeS extends Function {
}

package app.function;

import kotlin.Function;

/**
 * Marker subtype of Function that adds no methods of its own.
 */
public interface LambdaTypeK extends Function {
}

/*
 * Common interface for values read through getValue, whether fixed or computed.
 */
package app.coroutines.util;

public interface Lazy {
    Object getValue();

}

/*
 * Supplier that creates one new object per call.
 */
package app.pool;

public interface Factory {
    Object create();
}

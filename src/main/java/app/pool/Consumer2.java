/*
 * Callback taking one object and returning nothing.
 */
package app.pool;

public interface Consumer2 {
    void accept(Object t);
}

/*
 * Source of ReleasableHandle instances.
 */
package app.pool;

public interface HandleProvider {
    ReleasableHandle acquire();
}

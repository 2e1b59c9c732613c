/*
 * Stateless class that exposes one shared instance through INSTANCE.
 */
package app.table;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

/*
 * Holds a single shared Listener instance and adds no behavior of its own.
 */
package app.signin;

public final class DefaultFactory implements Listener {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}

/*
 * Stateless singleton Configurable, reached through INSTANCE.
 */
package app.defaults;

public final class DefaultHolder implements Configurable {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}

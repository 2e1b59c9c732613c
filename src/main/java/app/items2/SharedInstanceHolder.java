/*
 * Holds a single i_2 instance, created once when this class is initialized.
 */
package app.items2;

public abstract class SharedInstanceHolder {
    public static final io.sentry.hints.i_2 INSTANCE = new io.sentry.hints.i_2();
}

/*
 * Exposes one shared instance of this ComponentsKt subclass as INSTANCE.
 */
package app.ui;

public final class DefaultComponents extends ComponentsKt {
    public static final DefaultComponents INSTANCE = new DefaultComponents();
}

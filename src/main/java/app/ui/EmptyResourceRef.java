/*
 * A ResourceRef with no state, shared through the single INSTANCE field.
 */
package app.ui;

public final class EmptyResourceRef implements ResourceRef {
    public static final EmptyResourceRef INSTANCE = new EmptyResourceRef();
}

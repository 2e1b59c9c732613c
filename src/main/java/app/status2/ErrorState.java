/*
 * Stateless ContextHolder subclass from the screens package, shared through INSTANCE.
 */
package app.status2;

import app.screens.ContextHolder;

public final class ErrorState extends ContextHolder {
    public static final ErrorState INSTANCE = new ErrorState();
}

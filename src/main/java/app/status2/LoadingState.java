/*
 * Stateless ContextHolder subclass, shared through its single INSTANCE constant field.
 */
package app.status2;

import app.screens.ContextHolder;

public final class LoadingState extends ContextHolder {
    public static final LoadingState INSTANCE = new LoadingState();
}

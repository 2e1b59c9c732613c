/*
 * A stateless UiEvent; INSTANCE is the one shared value to emit.
 */
package app.navigation.schedules;

public final class DismissAction implements UiEvent {
    public static final DismissAction INSTANCE = new DismissAction();
}

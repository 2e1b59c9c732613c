/*
 * Another stateless UiEvent, shared through INSTANCE and compared by identity.
 */
package app.navigation.schedules;

public final class ResetAction implements UiEvent {
    public static final ResetAction INSTANCE = new ResetAction();
}

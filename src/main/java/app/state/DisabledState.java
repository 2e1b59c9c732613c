/*
 * Stateless UiState with no fields, shared through its INSTANCE constant.
 */
package app.state;

public final class DisabledState implements UiState {
    public static final DisabledState INSTANCE = new DisabledState();
}

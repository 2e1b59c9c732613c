/*
 * A stateless UserSessionState shared through INSTANCE, with no fields to compare.
 */
package app.session;

public final class EmptyUiState implements UserSessionState {
    public static final EmptyUiState INSTANCE = new EmptyUiState();
}

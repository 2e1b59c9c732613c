/*
 * Stateless UiState variant exposed as a single shared INSTANCE; inherited equals means checks
 * compare by identity.
 */
package app.ui;

public final class LoadingState implements UiState {

    public static final LoadingState INSTANCE = new LoadingState();
}

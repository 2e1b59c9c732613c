/*
 * Stateless UiState variant with a single shared INSTANCE; since equals is inherited from Object,
 * checks compare by identity.
 */
package app.ui;

public final class InitialState implements UiState {

    public static final InitialState INSTANCE = new InitialState();
}

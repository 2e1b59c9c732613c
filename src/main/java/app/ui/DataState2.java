/*
 * Carries one h2.f_2 value as a UiState variant; it is set once, in the constructor.
 */
package app.ui;

public final class DataState2 implements UiState {
    public final h2.f_2 resource;

    public DataState2(h2.f_2 avatarProvider) {
        this.resource = avatarProvider;
    }
}

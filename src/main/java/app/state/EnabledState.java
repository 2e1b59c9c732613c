/*
 * UiState carrying one enabled flag, fixed at construction.
 */
package app.state;

public final class EnabledState implements UiState {
    public final boolean enabled;

    public EnabledState(boolean enabled) {
        this.enabled = enabled;
    }
}

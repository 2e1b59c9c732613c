/*
 * Dashboard state that carries a single enabled flag, which cannot change after construction.
 */
package app.dashboard.state;

public final class BooleanState implements DashboardState {

    public final boolean enabled;

    public BooleanState(boolean enabled) {
        super();
        this.enabled = enabled;
    }
}

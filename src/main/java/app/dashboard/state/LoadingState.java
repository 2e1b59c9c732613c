/*
 * Dashboard state that has no fields and is exposed as a shared INSTANCE.
 */
package app.dashboard.state;

public final class LoadingState implements DashboardState {
    public static final LoadingState INSTANCE = new LoadingState();
}

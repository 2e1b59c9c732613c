/*
 * Dashboard state with no data, shared through the static INSTANCE.
 */
package app.dashboard.state;

public final class ErrorState implements DashboardState {
    public static final ErrorState INSTANCE = new ErrorState();
}

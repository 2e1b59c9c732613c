/*
 * Dashboard state without fields, kept as a single INSTANCE.
 */
package app.dashboard.state;

public final class IdleState implements DashboardState {
    public static final IdleState INSTANCE = new IdleState();
}

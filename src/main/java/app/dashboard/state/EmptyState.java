/*
 * Dashboard state with no fields, offered as a shared INSTANCE.
 */
package app.dashboard.state;

public final class EmptyState implements DashboardState {
    public static final EmptyState INSTANCE = new EmptyState();
}

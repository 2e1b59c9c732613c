/*
 * Stateless saved state, used through one shared static instance.
 */
package app.timesheets2;

public final class SavedState implements TimeEntryState {
    public static final SavedState instance = new SavedState();
}

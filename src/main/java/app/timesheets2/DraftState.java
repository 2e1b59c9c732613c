/*
 * Stateless draft state, used through one shared static instance.
 */
package app.timesheets2;

public final class DraftState implements TimeEntryState {
    public static final DraftState instance = new DraftState();
}

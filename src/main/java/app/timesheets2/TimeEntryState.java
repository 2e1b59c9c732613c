/*
 * Marker type that makes every time entry state also a navigation action.
 */
package app.timesheets2;

import app.navigation4.NavigationAction;

public interface TimeEntryState extends NavigationAction {
}

/*
 * Marker type for sync events, so each one also works as a navigation action.
 */
package app.event;

import app.navigation4.NavigationAction;

public interface SyncEvent extends NavigationAction {}

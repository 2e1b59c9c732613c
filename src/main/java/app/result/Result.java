package app.result;

import app.navigation4.NavigationAction;

/**
 * Marker for a request's outcome. Idle, Loading and Failure implement it.
 */
public interface Result extends NavigationAction {}

package app.marker;

import app.navigation4.NavigationAction;

/**
 * Marker for an option. Primary and Secondary implement it.
 */
public interface Option2 extends NavigationAction {}

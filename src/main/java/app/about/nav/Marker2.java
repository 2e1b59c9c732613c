/*
 * Interface adding no members to NavigationAction; DefaultMarker and NoneMarker implement it.
 */
package app.about.nav;

import app.navigation4.NavigationAction;

public interface Marker2 extends NavigationAction {
}

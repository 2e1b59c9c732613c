/*
 * Marker type that makes each effect class a NavigationAction.
 */
package app.dispatch3;

import app.navigation4.NavigationAction;

public interface EffectMarker extends NavigationAction {}

/*
 * Every map item is also a NavigationAction; this interface declares no members of its own.
 */
package app.map.model;

import app.navigation4.NavigationAction;

public interface MapItem extends NavigationAction {
}

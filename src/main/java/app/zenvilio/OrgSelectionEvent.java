/*
 * Marker interface that makes each organization-selection event a NavigationAction. It adds no
 * members.
 */
package app.zenvilio;

import app.navigation4.NavigationAction;

public interface OrgSelectionEvent extends NavigationAction {
}

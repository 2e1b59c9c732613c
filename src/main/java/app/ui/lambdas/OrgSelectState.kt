/*
 * Holds the data and callbacks for an organization picker: the lists, whether any orgs exist, the
 * search term, the current selection, and the actions for selecting, creating, joining and signing
 * out.
 */
package app.ui.lambdas

import app.reports2.OrganizationEntry

data class OrgSelectState(
    val orgs: List<Any?>,
    val requests: List<Any?>,
    val hasOrgs: Boolean,
    val onSelectOrg: (Any?) -> Unit,
    val onCreateOrg: Function0<*>,
    val onJoinOrg: Function0<*>,
    val onSignOut: Function0<*>,
    val onSearchTermChanged: (String) -> Unit,
    val searchTerm: String,
    val selectedOrg: OrganizationEntry?
) {
    /**
     * Prints every property under the label State instead of the class name.
     */
    override fun toString(): String =
        "State(orgs=$orgs, requests=$requests, hasOrgs=$hasOrgs, onSelectOrg=$onSelectOrg, onCreateOrg=$onCreateOrg" +
            ", onJoinOrg=$onJoinOrg, onSignOut=$onSignOut, onSearchTermChanged=$onSearchTermChanged, searchTerm=$searchTerm" +
            ", selectedOrg=$selectedOrg)"
}

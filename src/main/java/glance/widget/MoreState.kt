/*
 * Immutable snapshot of the organization, the user, main and sub menu id sets, and an about
 * callback; toString prints it as State(...).
 */
package glance.widget

import menu.IdSet

data class MoreState(
    val onAboutClick: () -> Unit,
    val org: OrganizationModel,
    val user: UserState,
    val mainMenu: IdSet,
    val subMenu: IdSet
) {
    override fun toString(): String =
        "State(onAboutClick=$onAboutClick, org=$org, user=$user, mainMenu=$mainMenu, subMenu=$subMenu)"
}

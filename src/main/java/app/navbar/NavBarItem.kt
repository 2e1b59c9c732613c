/*
 * One bar tab: its destination, normal and selected icon ids, optional label and an active flag.
 */
package app.navbar

import navigation.Argument

data class NavBarItem(
    val destination: Argument,
    val iconId: Int,
    val selectedIconId: Int,
    val label: String?,
    val active: Boolean,
)

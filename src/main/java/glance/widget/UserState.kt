/*
 * Pairs an optional member with the account click callback; a null member hides the avatar and
 * label.
 */
package glance.widget

import app.reports2.UserItem

data class UserState(
    val member: UserItem?,
    val onAccountClick: () -> Unit
)

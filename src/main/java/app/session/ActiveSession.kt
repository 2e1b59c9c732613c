package app.session

import app.reports2.UserItem

/**
 * Active session state.
 */
data class ActiveSession(
    val user: UserItem,
    val hasOrganization: Boolean
) : UserSessionState

/*
 * Pairs the organization list with the user session state and logs both whenever a SessionState is
 * built.
 */
package app.session

import app.logging.AppLogger

/**
 * Combined session state containing organizations and user authentication state.
 */
data class SessionState(
    val organizations: List<Any?>,
    val userSessionState: UserSessionState
) {
    /**
     * Also runs for EMPTY. hasOrganization logs as null unless the state is an ActiveSession.
     */
    init {
        AppLogger.current.log("orgs.size=" + organizations.size
            + " user.hasOrg=" + (userSessionState as? ActiveSession)?.hasOrganization)
    }

    companion object {
        val EMPTY: SessionState = SessionState(emptyList(), EmptyUiState)
    }
}

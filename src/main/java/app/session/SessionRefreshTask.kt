/*
 * When run, refreshes the manager's organization list and sets sessionState to an ActiveSession
 * for the logged-in user. Nothing changes when sessionInfo is null.
 */
package app.session

import com.obleza.norsarix.core.Closure
import com.obleza.norsarix.core.SessionInfo
import com.obleza.norsarix.core.UserInfo

import app.reports2.UserItem
import app.flow5.j2_2

class SessionRefreshTask constructor(val owner: OrganizationManager) : Closure() {
    override fun run() {
        val list: List<Any?>
        val organizationManager: OrganizationManager = owner
        val info: SessionInfo? = organizationManager.sessionInfo()
        if (info != null) {
            // With no active memberships the list is cleared and published through
            // setOrganizations. Otherwise it is loaded and published the same way.
            if (info.noActiveMemberships()) {
                list = emptyList()
                organizationManager.setOrganizations(list)
            } else {
                list = organizationManager.loadOrganizations()
                organizationManager.setOrganizations(list)
            }
            val mutableStateFlow: j2_2 = organizationManager.sessionState
            var value: Any?
            var activeSession: ActiveSession
            // setOrganizations kept the previous userSessionState. This loop replaces it, with
            // hasOrganization true only when noActiveMemberships is false.
            do {
                value = mutableStateFlow.value
                val userInfo: UserInfo = info.loggedInUserInfo()
                activeSession = ActiveSession(UserItem(userInfo), !info.noActiveMemberships())
            } while (!mutableStateFlow.j(value, SessionState(list, activeSession)))
        }
    }
}

/*
 * Picks the starting member from saved state, falling back to the loaded session user. It passes
 * that member to memberSync.m, then combines session changes with the selected-member flow, so
 * each session change re-emits the current member. Each emission also goes to memberSync.m through
 * D. The suspending stateIn waits for the first value, then returns a StateFlow held in the view
 * model scope.
 */
package overview

import androidx.lifecycle.viewModelScope

import app.model.OrganizationMember
import app.session.SessionRepository

import app.flow5.D

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ActivitiesCoroutine(
    private val viewModel: ActivitiesViewModel,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val initialMember = viewModel.savedStateHandle.get<OrganizationMember>("activities.member") ?: run {
            val user = viewModel.sessionRepository.loadUser()
            OrganizationMember(user.id, user.name, user.avatarUrl, null)
        }
        val memberSync = viewModel.memberSync
        val scope = viewModel.viewModelScope
        memberSync.m(initialMember)

        // The cast throws ClassCastException if f is not a SessionRepository.
        val changes = (memberSync.f as SessionRepository).changes
        val members = memberSync.selectedMember
        // combine emits only after both flows have emitted once. The session value is dropped, so
        // only the member passes on.
        val selectedState = combine(changes, members) { _, member -> member }
        return selectedState
            .D { memberSync.m(it) }
            .stateIn(scope)
    }
}

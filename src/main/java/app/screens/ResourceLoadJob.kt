/*
 * Looks up a member by id in the view model's repository. If found, it shows the member in a new
 * child coroutine; otherwise it sends NoRouteArgs as an effect.
 */
package app.screens

import app.routes2.NoRouteArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.resourceLoadJob(viewModel: DashboardMemberViewModel, memberId: Long) {
    val repository = viewModel.memberRepository
    val member = repository.findMember(memberId)
    if (member != null) {
        launch { viewModel.showMember(member) }
    } else {
        viewModel.effects.send(NoRouteArgs)
    }
}

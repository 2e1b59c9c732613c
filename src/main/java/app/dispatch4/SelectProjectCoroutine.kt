/*
 * Sets a project id as favorite in the repository when the item is not tracking and removes it
 * when it is. Separately, it suspends on an animateTo call until that ends.
 */
package app.dispatch4

import androidx.compose.animation.core.AnimationEndReason
import z.c1_2
import z.e1

suspend fun selectProject(
    projectItem: ProfileItem,
    viewModel: ProjectListViewModel,
    projectId: Long,
) {
    if (!projectItem.isTracking) {
        viewModel.projectRepository.setFavorite(projectId)
    } else {
        viewModel.projectRepository.removeFavorite(projectId)
    }
}

suspend fun animateProjectBounds(anim: c1_2, anchorX: Long, spec: e1) {
    anim.a.animateTo(x3.m(anchorX), spec.E).endReason == AnimationEndReason.BoundReached
}

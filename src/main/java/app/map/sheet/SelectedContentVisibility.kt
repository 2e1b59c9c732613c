/*
 * Content for an animated visibility block that renders the route panel for the current selection.
 * While it is in composition, the visibility effect holds visibleState false and sets it back to
 * true on dispose. The panel follows the type of the current selection, and null renders nothing.
 */
package app.map.sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.map.model.SelectedMemberContent
import app.map.model.SelectedSiteContent

class SelectedContentVisibility(
  val visibleState: MutableState<Boolean>,
  val routeState: SelectionState,
  val onAction: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
      val content: @Composable () -> Unit = {
        val effect = remember(visibleState) { VisibilityEffect(visibleState, 0) }
        DisposableEffect(Unit, effect as DisposableEffectScope.() -> DisposableEffectResult)

        when (val currentRouteState = routeState.content.value) {
          null -> {}
          is SelectedMemberContent -> MemberRoute(currentRouteState, onAction)
          is SelectedSiteContent -> SiteRoute(currentRouteState, onAction)
        }
      }
      (content as (Composer, Int) -> Unit)(composer, 0)
  }
}

/*
 * Composable content for an animated visibility block that shows the route toolbar for a selected
 * member. It picks a status text from the member's route state, then lays out a column holding an
 * optional status pill above a row with a spacer, the title and an action.
 */
package app.map.sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.map.components.RouteStatusContent
import app.map.model.SelectedMemberContent
import app.theme.Dimens
import app.theme.NorsarixTheme
import com.obleza.Norsarix.R

class RouteToolbarContent(
    val member: SelectedMemberContent,
    val showLoading: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
                val routes = member.routes
                // The no-routes text is chosen only when loading has finished and the location
                // list is empty; every other combination selects the loading text. Example:
                // loading false with 0 locations gives the no-routes text, loading true gives the
                // loading text.
                val text = if (!routes.loading && routes.locations.isEmpty()) {
                    R.string.map_no_routes_text
                } else {
                    R.string.common_loading_text
                }

                Column(
                  modifier = Modifier.padding(
                    top = Dimens.toolbarSpacing,
                    bottom = Dimens.itemSpacing
                  ),
                  horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                  // The pill is composed only when showLoading is set; RouteStatusContent renders
                  // the chosen text for this member inside a translucent circular surface.
                  if (showLoading) {
                    Surface(
                      modifier = Modifier
                        .padding(bottom = Dimens.indicatorSpacing)
                        .wrapContentSize()
                        .padding(horizontal = Dimens.horizontalPadding),
                      shape = CircleShape,
                      color = NorsarixTheme.colors.surface.copy(alpha = 0.7f),
                      contentColor = Color.White,
                      content = RouteStatusContent(text, 1, member),
                    )
                  }

                  Row(
                    modifier = Modifier
                      .fillMaxWidth()
                      .padding(horizontal = Dimens.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                  ) {
                    // The fixed 40 dp spacer plus its end padding reserves room at the start of
                    // the row, so the title cannot reach the left edge.
                    Spacer(Modifier.padding(end = Dimens.itemSpacing).width(40.dp))
                    // With weight 1 the title takes all width left after the spacer and the action
                    // are measured, so a long title shrinks instead of pushing the action out.
                    RouteToolbarTitle(Modifier.weight(1f), member)
                    RouteToolbarAction(Modifier.padding(start = Dimens.itemSpacing), member)
                  }
                }
  }
}

/*
 * Renders a day's screenshots as an adaptive grid of framed, clickable images inside a state
 * switcher that also receives the screen status and refresh state. Each cell pads itself by half
 * the spacing, and the grid's side padding is reduced by the same half.
 */
package overview

import app.ui.RemoteImage
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import activity2.ActivityScreenshot2
import app.theme.Dimens
import app.theme.LocalColors
import app.gridstatus.LazyVerticalGridStateSwitcher
import app.gridstatus.StateContentPadding

val HALF_SPACING = Dimens.spacing * 0.5f

@Composable
fun ScreenshotGrid(modifier: Modifier, state: ScreenshotsState) {
  val gridState = rememberLazyGridState()
  val bottomPadding = Dimens.contentBottomPadding
  // Example: with spacing 8 and screen padding 16, each cell pads 4 on every side, so neighbours
  // sit 8 apart and the outer edge lands at 12 + 4 = 16.
  val horizontalPadding = Dimens.screenHorizontalPadding - HALF_SPACING
  // The column count follows from the width, with every column at least 110 dp wide; a null day
  // summary gives an empty list.
  LazyVerticalGridStateSwitcher(
    modifier,
    GridCells.Adaptive(110.dp),
    state.activityDaySummary?.screenshots ?: emptyList(),
    null,
    null,
    { _, item ->
      Box(Modifier.padding(HALF_SPACING)) {
        // Uses the image's aspect ratio and shape, so the frame traces its bounds; Box draws the
        // image on top.
        Box(
          Modifier
            .aspectRatio(ScreenshotFrame.width / ScreenshotFrame.height)
            .border(1.dp, LocalColors.current.border, ScreenshotFrame.shape)
        )
        ScreenshotImage(item, state.onScreenshotClick)
      }
    },
    PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = bottomPadding),
    StateContentPadding(PaddingValues(bottom = bottomPadding), 1),
    state.status,
    15,
    null,
    false,
    null,
    gridPlaceholder,
    gridState,
    null,
    null,
    state.refreshState,
  )
}

/**
 * Clips to the frame shape and passes the tapped screenshot to onClick.
 */
@Composable
fun ScreenshotImage(
  screenshot: ActivityScreenshot2,
  onClick: (ActivityScreenshot2) -> Unit
) {
  RemoteImage(
    url = screenshot.url,
    modifier = Modifier
      .clip(ScreenshotFrame.shape)
      .aspectRatio(ScreenshotFrame.width / ScreenshotFrame.height)
      .clickable { onClick(screenshot) },
    placeholder = imageLoadingContent,
    error = imageErrorContent,
  )
}

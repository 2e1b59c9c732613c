/*
 * Builds lazy-list item content that shows each hour's screenshots with the state's click handler,
 * ignoring the index.
 */
package overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import activity2.ActivityHourState

fun screenshotListContent(
  state: ScreenshotsState
): @Composable LazyItemScope.(Int, ActivityHourState) -> Unit = { _, hour ->
  ScreenshotHour(hour, state.onScreenshotClick)
}

/*
 * Returns top-bar content that, only when showDisplayModeIcon is true, shows a display-mode icon
 * crossfading on displayMode changes and a calendar button that opens the given calendar state.
 * Otherwise the bar stays empty. The flag and states are captured when the lambda is built, so a
 * different flag needs a new lambda.
 */
package overview

import androidx.compose.animation.Crossfade
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import app.ui.title.MediaScreenTopBarScope

import calendar.SingleDateCalendarState

import com.obleza.Norsarix.R

internal fun screenTitleContent(
    showDisplayModeIcon: Boolean,
    viewModel: ScreenshotsState,
    calendarState: SingleDateCalendarState,
): @Composable MediaScreenTopBarScope.() -> Unit = {
    if (showDisplayModeIcon) {
        // The label names this animation in Compose tooling.
        Crossfade(
            targetState = viewModel.displayMode,
            label = "display_mode_icon",
        ) {
            DisplayModeIcon(viewModel)
        }

        IconButton(
            onClick = {
                viewModel.openCalendar(calendarState)
            },
        ) {
            Icon(painterResource(R.drawable.ic_calendar), contentDescription = null)
        }
    }
}

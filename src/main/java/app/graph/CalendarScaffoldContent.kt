/*
 * Composable slot content for the calendar scaffold that draws the calendar button only when
 * allowed.
 */
package app.graph

import androidx.compose.runtime.Composer
import app.ui.DeferredAction
import calendar.WeekCalendarState

internal class CalendarScaffoldContent(
    private val state: State,
    private val showCalendarButton: Boolean,
    private val weekCalendarState: WeekCalendarState
) : Function3<i0.w1_2, Composer, Int, Unit> {
    override operator fun invoke(
        scope: i0.w1_2,
        composer: Composer,
        changed: Int
    ) {
        val weekSelectorState = state.weekSelectorState
        // The calendar button is only offered when there are weeks to pick from
        if (weekSelectorState.takeIf { it.ranges.isNotEmpty() && showCalendarButton } != null) {
            // The click handler is a DeferredAction holding the screen state and
            // weekCalendarState.
            val onClick = DeferredAction(12, state, weekCalendarState)
            // The composer is passed through so the button is emitted into this composition.
            d1.p4_2.a(onClick, null, false, null, calendarButtonContent, composer, 24576, 14)
        }
    }
}

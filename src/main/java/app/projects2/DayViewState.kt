package app.projects2

import app.attribute.DateConstraints
import app.daypicker.CalendarState
import java.text.DateFormat

internal data class DayViewState(
    val daySelectorState: CalendarState,
    val days: List<DayItem>,
    val dateConstraints: DateConstraints?,
    private val formatter: DateFormat,
    val screenshots: ScreenshotsState,
) {
    /**
     * The day is considered empty if
     * - there's no data at all for the selected day
     * - or there are both
     *   - no time entries
     *   - and no recorded activity
     */
    fun isSelectedDayEmpty(): Boolean {
        return daySelectorState.selectedIndex.let {
            // A negative index or empty days means empty. When days is non-empty, the index must
            // be below days.size.
            return@let if (it >= 0 && days.isNotEmpty()) {
                val item = days[it]
                item.entries.isEmpty() && item.segments.isEmpty()
            } else {
                true
            }
        }
    }
}

/*
 * Bundles the day view's selector state, date constraints, data status and nullable grid content.
 */
package schedule.view

import actions.CalendarState
import app.attribute.DateConstraints
import app.reports2.DataStatus2

data class DayViewState(
    val daySelectorState: CalendarState,
    val calendarConstraints: DateConstraints,
    val dataStatus: DataStatus2,
    val content: GridEvents?
)

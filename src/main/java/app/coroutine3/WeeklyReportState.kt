/*
 * Holds the snapshot the weekly report screen renders, pairing week data, calendar bounds and data
 * status with the callbacks that send user actions back to the view model.
 */
package app.coroutine3

import app.attribute.DateConstraints
import app.reports2.DataStatus
import app.reports2.ReportMember
import app.ui2.CalendarDataLoader
import java.time.YearMonth

/**
 * Lambda fields take part in data class equality, so the screen's remember(state) keys reset
 * whenever a differing instance arrives.
 */
data class State(
    val weekSelectorState: WeekSelectorState,
    val content: List<ReportMemberedWeek>,
    val member: ReportMember?,
    val calendarDataLoader: CalendarDataLoader,
    val calendarConstraints: DateConstraints?,
    val onCalendarDataPreload: (YearMonth, Set<YearMonth>) -> Unit,
    val onOpenReportError: () -> Unit,
    val onCalendarOpen: () -> Unit,
    val onCalendarWeekSelected: (Int, DateRange) -> Unit,
    val dataStatus: DataStatus,
    val onClose: () -> Unit,
)

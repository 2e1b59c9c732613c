/*
 * Takes the my-time and team-time grouped report data and turns their available date spans into
 * the screen's calendar constraints. It stores those constraints in the reports view model's
 * state. It then anchors on the current week's first day, as set by the organization or Monday
 * otherwise, and returns the week ranges from ReportsViewModel.buildDateRanges between the merged
 * bounds. Callers therefore receive both a state update and the week-selector items from a single
 * invoke.
 */
package app.calendar

import app.attribute.DateConstraints
import app.report.summary.GroupedReportData
import app.ui.picker.RangeItem
import calendar.CalendarUtils
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.update

/**
 * Merges the available date ranges of two report data sets into the calendar
 * constraints of [model] and builds the week ranges between them.
 */
class WeekRangeContinuation(private val model: ReportsViewModel) :
    suspend (GroupedReportData, GroupedReportData) -> ArrayList<RangeItem> {

    override suspend fun invoke(p0: GroupedReportData, p1: GroupedReportData): ArrayList<RangeItem> {
        val organizationManager = model.sessionServiceApi
        val range0 = p0.availableDates
        val end0 = range0.availableRangeEnd
        val start0 = range0.availableRangeStart
        val range1 = p1.availableDates
        val end1 = range1.availableRangeEnd
        val start1 = range1.availableRangeStart

        // Covers both data sets: earliest start, latest end.
        val min = if (start0.before(start1)) start0 else start1
        // On equal dates, the second data set's start and end are chosen.
        val max = if (end0.after(end1)) end0 else end1

        val organization = organizationManager.currentOrganization()
        // Null when there is no current organization or no configured first day. The constraints
        // then carry no day of week.
        val dayOfWeek = organization?.metadata?.firstDayOfWeek?.let { CalendarUtils.dayOfWeekOf(it) }
        val constraints = DateConstraints(min, max, dayOfWeek)

        model.modelState.update { it.copy(calendarConstraints = constraints) }

        val organization2 = organizationManager.currentOrganization()
        // Calendar field 7 is DAY_OF_WEEK, and 2 is Calendar.MONDAY, which is used when no
        // organization value exists.
        val firstDay = organization2?.metadata?.firstDayOfWeek ?: 2
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Moves the current UTC date to that weekday within the same week. weekEnd is then six
        // days later, for a seven-day week.
        calendar.set(7, firstDay)
        val weekStart = calendar.time
        calendar.add(7, 6)
        val weekEnd = calendar.time
        RangeItem(weekStart, weekEnd, true)

        // These come from the min and max just computed, so the `!!` holds as long as
        // DateConstraints keeps them.
        val minDate = constraints.minDate!!
        val maxDate = constraints.maxDate!!
        return ReportsViewModel.buildDateRanges(
            model.extraWeeks,
            minDate,
            maxDate,
            weekStart,
            weekEnd,
        )
    }
}

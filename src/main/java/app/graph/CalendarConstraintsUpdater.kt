/*
 * Merges the available date windows of two ReportsData values into one calendar window and
 * publishes it as DateConstraints on the view model's state. It then returns the week ranges built
 * across that window. The earliest start and the latest end win. The first weekday comes from the
 * current organization's metadata. The effective range and day count of the first (previous)
 * argument set the range pattern.
 */
package app.graph

import app.report.ReportsData
import app.attribute.DateConstraints
import app.ui2.dayOfWeek
import app.ui2.generateRanges
import calendar.CalendarUtils
import java.util.Date
import kotlinx.coroutines.flow.update
import java.time.DayOfWeek

internal class CalendarConstraintsUpdater(
    private val viewModel: WeeklyReportsViewModel
) : suspend (ReportsData, ReportsData) -> Any? {
    override suspend operator fun invoke(
        previousRange: ReportsData,
        nextRange: ReportsData
    ): Any? {


        val a1 = previousRange.dates
        val a2 = nextRange.dates

        // If both starts are equal, before is false and the second argument's start is used; the
        // end below likewise falls to the second argument on a tie.
        val minDate: Date = if (a1.availableRangeStart.before(a2.availableRangeStart)) {
            a1.availableRangeStart
        } else {
            a2.availableRangeStart
        }

        val maxDate: Date = run {
            val end = a1.availableRangeEnd
            if (end.after(a2. availableRangeEnd) ) {
                end
            } else {
                a2.availableRangeEnd
            }
        }

        // This is null when there is no current organization or no metadata, and the constraints
        // then carry no first weekday.
        val dayOfWeek: DayOfWeek? = viewModel.sessionService
            .currentOrganization()
            ?.getMetadata()
            ?.let { CalendarUtils.dayOfWeekOf(it.firstDayOfWeek) }

        val constraints = DateConstraints(minDate, maxDate,  dayOfWeek)
        // The state is updated before generateRanges runs, so the new limits are already published
        // when ranges are built.
        viewModel.stateFlowSource.update { currentState -> currentState.copy(calendarConstraints = constraints) }

        // These bounds were just set from non-null Dates, so the assertions hold.
        val start = constraints.minDate!!
        val end = constraints.maxDate!!
        val startDay = dayOfWeek(a1.effectiveRangeStart)
        val endDay = dayOfWeek(a1.effectiveRangeEnd)

        return generateRanges(
            start,
            end,
            startDay,
            endDay,
            a1.dayCount,
            viewModel.defaultPeriodDays
        )
    }


}

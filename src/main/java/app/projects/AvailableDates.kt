/*
 * Holds a week's available and effective date ranges and, at construction, derives the UTC
 * calendar-day distance between the effective range's ends, plus a DateConstraints over the
 * available range.
 */
package app.projects

import app.attribute.DateConstraints
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class AvailableDates(
        val effectiveWeek: Int,
        val availableRangeStart: Date,
        val availableRangeEnd: Date,
        val effectiveRangeStart: Date,
        val effectiveRangeEnd: Date) {

    val dayCount: Int
    val weekRange: DateConstraints

    init {
        // Count the calendar days (UTC) between the effective range end and start
        val start = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        start.time = effectiveRangeEnd
        val end = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        end.timeInMillis = effectiveRangeStart.time

        // The cursor starts at effectiveRangeEnd and steps toward effectiveRangeStart, so the
        // count comes out positive in either direction; for example, an end of 5 March and a start
        // of 1 March gives four backward steps.
        val increase = if (end.timeInMillis < start.timeInMillis) -1 else 1
        var i = 0
        while (start.get(Calendar.DAY_OF_YEAR) != end.get(Calendar.DAY_OF_YEAR) ||
            start.get(Calendar.YEAR) != end.get(Calendar.YEAR)
        ) {
            start.add(Calendar.DAY_OF_YEAR, increase)
            i++
        }
        dayCount = i

        weekRange = DateConstraints(availableRangeStart, availableRangeEnd)
    }

    companion object {
        val EMPTY = AvailableDates(0, Date(), Date(), Date(), Date())
    }
}

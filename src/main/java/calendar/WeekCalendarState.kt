/*
 * Keeps a week-long selection. The superclass receives the initial week start and the date six
 * days after it, plus two further 6 arguments. normalizeDate snaps any picked day back to the
 * current week start, and configure keeps that start in step with CalendarProperties. applyRange
 * accepts a range only when it spans exactly six days. fromBundle rebuilds the state from
 * serialized dates and the week start, using the typed getSerializable on API 33 and above.
 */
package calendar

import android.os.Build
import android.os.Bundle
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import java.time.temporal.TemporalAdjusters

/**
 * State holder for calendar, that selects weeks in calendar and manages their selection.
 * End date is 6 days ahead from [startDate], and start date equals start of selected week.
 * @param startOfWeek specify custom week start.
 */
class WeekCalendarState(
    initWeekStart: LocalDate?,
    startOfWeek: DayOfWeek?
) : RangeCalendarState(initWeekStart, initWeekStart?.plusDays(6), 6, 6) {

    /**
     * This stays null only while no week start has been given. While it is null, normalizeDate
     * returns null.
     */
    private var startOfWeek: DayOfWeek? = startOfWeek

    override fun configure(properties: CalendarProperties) {
        if (startOfWeek != properties.startOfWeek) {
            startOfWeek = properties.startOfWeek
        }
    }

    /**
     * With MONDAY, a Thursday maps to the Monday three days earlier, and a Monday maps to itself.
     */
    override fun normalizeDate(date: LocalDate): LocalDate? {
        return startOfWeek?.let { date.with(TemporalAdjusters.previousOrSame(it)) }
    }

    override fun applyRange(range: qn.p_2) {
        val end = range.d
        val start = range.c

        // Exactly six days between start and end is required, such as a Monday to the following
        // Sunday. Any other span, including seven, clears both the committed and the pending
        // dates.
        if (ChronoUnit.DAYS.between(start as Temporal, end as Temporal) == 6L) {
            startDate = start as LocalDate
            pendingStartDate = startDate

            endDate = end as LocalDate
            pendingEndDate = endDate
        } else {
            startDate = null
            pendingStartDate = null

            endDate = null
            pendingEndDate = null
        }
    }

    companion object {
        @JvmField
        val CREATOR = a3.v2_2(21, cj.a_2(17, 0.toByte()), a0.l3_2(11))

        /**
         * Restores the state from a bundle holding the initial week start, the start of week
         * and the pending range.
         */
        @JvmStatic
        fun fromBundle(value: Bundle): WeekCalendarState {
            val sdkInt = Build.VERSION.SDK_INT
            val initWeekStart = if (sdkInt >= 33) {
                value.getSerializable("initWeekStart", LocalDate::class.java)
            } else {
                value.getSerializable("initWeekStart") as? LocalDate
            }
            val startOfWeek = if (sdkInt >= 33) {
                value.getSerializable("startOfWeek", DayOfWeek::class.java)
            } else {
                value.getSerializable("startOfWeek") as? DayOfWeek
            }
            // The pending dates are assigned after construction from internalStart and
            // internalEnd. A missing key, or a value of the wrong type on older APIs, leaves them
            // null.
            val state = WeekCalendarState(initWeekStart, startOfWeek)
            state.pendingStartDate = if (sdkInt >= 33) {
                value.getSerializable("internalStart", LocalDate::class.java)
            } else {
                value.getSerializable("internalStart") as? LocalDate
            }
            state.pendingEndDate = if (sdkInt >= 33) {
                value.getSerializable("internalEnd", LocalDate::class.java)
            } else {
                value.getSerializable("internalEnd") as? LocalDate
            }
            return state
        }
    }
}

/*
 * Holds the calendar's display settings: week start, header formatters and a month range. By
 * default the range runs from January fifty years back to December fifty years ahead.
 */
package calendar

import java.time.DayOfWeek
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

data class CalendarProperties(
    val startOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    val dayHeaderFormatter: ((DayOfWeek) -> String)? = dayFormatter,
    val monthHeaderFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy"),
    val minDate: YearMonth = Year.now().minusYears(50).atMonth(Month.JANUARY),
    val maxDate: YearMonth = Year.now().plusYears(50).atMonth(Month.DECEMBER)
) {
    /**
     * Inclusive count: equal months give between = 0, hence 1. The defaults span 1211 months
     * between, giving 1212.
     */
    val monthCount = ChronoUnit.MONTHS.between(minDate, maxDate).toInt() + 1
}

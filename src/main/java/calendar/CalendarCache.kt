package calendar

import `j$`.time.DayOfWeek
import `j$`.time.YearMonth
import `j$`.time.temporal.ChronoUnit
import `j$`.time.temporal.TemporalAdjusters
import kotlin.math.abs

data class CalendarCache(
  val maxDate: YearMonth,
  val startOfWeek: DayOfWeek,
) : x.y_2<Int, MonthData>(120) {
  override fun create(key: Int): MonthData {
    val month = maxDate.plusMonths((key * -1).toLong())
    val startDate = month.atDay(1)
    val endDate = month.atEndOfMonth()

    // The first and last days to generate
    val firstGridDate = startDate.with(TemporalAdjusters.previousOrSame(startOfWeek))
    val lastGridDate = endDate.with(TemporalAdjusters.nextOrSame(startOfWeek.minus(1)))

    // The number of days of the neighbouring months shown before and after this month
    val preRowDays = abs(ChronoUnit.DAYS.between(firstGridDate, startDate).toInt())
    val postRowDays = abs(ChronoUnit.DAYS.between(lastGridDate, endDate).toInt())

    // Day offsets from the first of the month, including the extra pre- and post- days.
    val dayOffsets = -preRowDays..month.lengthOfMonth() + postRowDays - 1
    val weekData = k7.w_2.O(
      dayOffsets.chunked(7) { week ->
        week.map { offset ->
          val date = startDate.plusDays(offset.toLong())
          DayData(date = date, isInMonth = YearMonth.from(date) == month)
        }
      }
    )

    return MonthData(month, weekData)
  }
}

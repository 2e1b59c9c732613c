/*
 * Pairs a grid date with whether it belongs to the displayed month.
 */
package calendar

import java.time.LocalDate

data class DayData(
  val date: LocalDate,
  val isInMonth: Boolean
)

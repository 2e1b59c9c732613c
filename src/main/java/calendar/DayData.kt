package calendar

import `j$`.time.LocalDate

data class DayData(
  val date: LocalDate,
  val isInMonth: Boolean
)

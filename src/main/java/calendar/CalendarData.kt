package calendar

import `j$`.time.LocalDate

data class CalendarData(
  val days: ar.f_2<LocalDate, Any>,
) {

  companion object {
    /** Calendar data without any days. */
    @JvmField
    val EMPTY = CalendarData(k7.w_2.H())
  }
}

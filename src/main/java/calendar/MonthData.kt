package calendar

import `j$`.time.YearMonth

class MonthData(
  val month: YearMonth,
  val weekData: ar.b_2<List<DayData>>,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MonthData) return false

    if (month != other.month) return false
    if (weekData != other.weekData) return false

    return true
  }

  override fun hashCode(): Int {
    var result = month.hashCode()
    result = 31 * result + weekData.hashCode()
    return result
  }

  override fun toString(): String {
    return "MonthData(month=$month, weekData=$weekData)"
  }

}

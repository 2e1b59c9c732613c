/*
 * Holds a calendar's days, current date, selected index and day callbacks; getSelectedDate casts
 * the selected day to Date.
 */
package actions

import java.util.Date

data class CalendarState(
    val days: List<Any>,
    val currentDate: Date?,
    val selectedIndex: Int,
    val onDaySelected: (Any) -> Unit,
    val isDaySelectable: (Any) -> Boolean,
) {
    fun getSelectedDate(): Date = days[selectedIndex] as Date
}

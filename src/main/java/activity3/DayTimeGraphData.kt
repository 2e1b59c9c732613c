/*
 * Holds per-day graph items plus the top limit the bars are scaled against.
 */
package activity3

data class DayTimeGraphData(val days: List<DayTimeGraphItem>, val topHoursLimit: Long)

/*
 * A single graph entry that pairs a date with its recorded time amount.
 */
package activity3

import java.util.Date

data class DayTimeGraphItem(val day: Date, val time: Long)

/*
 * Holds a date range with an enabled flag. Ordering uses the start date only, while equality and
 * hashing use start, end and enabled, so two ranges with the same start compare as 0 yet can be
 * unequal.
 */
package app.ui.picker

import java.util.Date

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RangeItem(
    val startDate: Date,
    val endDate: Date,
    val enabled: Boolean,
) : Comparable<RangeItem> {

    /**
     * Whole days between start and end, with the fraction truncated toward zero: a 36-hour range
     * gives 1. An end before the start gives a negative count.
     */
    val durationDays = (endDate.time.toDuration(DurationUnit.MILLISECONDS) -
        startDate.time.toDuration(DurationUnit.MILLISECONDS))
        .toLong(DurationUnit.DAYS)
        .toInt()

    override fun compareTo(other: RangeItem): Int = startDate.compareTo(other.startDate)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RangeItem) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "RangeItem(startDate=$startDate, endDate=$endDate, enabled=$enabled)"
    }
}

/*
 * Holds a timezone name and a first-day-of-week number and compares by both.
 */
package app.reports2

/**
 * Metadata data holder.
 */
class Metadata(
    val timezone: String,
    val firstDayOfWeek: Int)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata) return false

        if (timezone != other.timezone) return false
        return firstDayOfWeek == other.firstDayOfWeek
    }

    override fun hashCode(): Int {
        var result = timezone.hashCode()
        // The Int is added directly, so a timezone hash h with day 2 gives 31*h+2.
        result = 31 * result + firstDayOfWeek
        return result
    }

    override fun toString(): String {
        return "Metadata(timezeone=$timezone, firstDayOfWeek=$firstDayOfWeek)"
    }
}

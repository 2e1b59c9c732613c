package app.map.model

import app.timeentry.TimeEntryDetails

/**
 * Equality still uses both properties, since only hashCode and toString are overridden.
 */
data class TimesheetEditTimeData(
    val memberId: Long,
    val data: TimeEntryDetails
) {
    // Hash and text list data before memberId.
    override fun hashCode(): Int = data.hashCode() * 31 + memberId.hashCode()

    override fun toString(): String = "TimesheetEditTimeData(data=$data, memberId=$memberId)"
}

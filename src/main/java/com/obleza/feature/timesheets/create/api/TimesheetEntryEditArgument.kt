/*
 * Serializable argument naming a timesheet entry to edit by member, entry id, and start and end
 * timestamps.
 */
package com.obleza.feature.timesheets.create.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class TimesheetEntryEditArgument(
    val memberId: Long,
    val timeEntryId: String,
    val startDateTs: Long,
    val endDateTs: Long,
) : Argument {
    /**
     * Takes the same values with timeEntryId last; that parameter-type order differs from the
     * primary one, so positional callers using it resolve here and values are forwarded by name.
     */
    constructor(
        memberId: Long,
        startDateTs: Long,
        endDateTs: Long,
        timeEntryId: String,
    ) : this(
        memberId = memberId,
        timeEntryId = timeEntryId,
        startDateTs = startDateTs,
        endDateTs = endDateTs,
    )
}

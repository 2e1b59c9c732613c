/*
 * Carries a member id, a time entry id and a start-to-end timestamp range as a serializable
 * Argument.
 */
package com.obleza.feature.timesheets.details.api

import argument.Argument
import kotlinx.serialization.Serializable

@Serializable
data class TimesheetEntryDetailsArgument(
    val memberId: Long,
    val timeEntryId: String,
    val startDateTs: Long,
    val endDateTs: Long,
) : Argument {

    companion object
}

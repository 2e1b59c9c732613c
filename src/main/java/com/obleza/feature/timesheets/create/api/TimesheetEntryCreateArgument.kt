/*
 * Serializable argument for creating a timesheet entry, holding a nullable member id and a wrapped
 * date.
 */
package com.obleza.feature.timesheets.create.api

import com.norsarix.utils.WrappedLocalDate
import java.time.LocalDate
import kotlinx.serialization.Serializable
import app.reports2.ReportMember
import navigation.Argument

@Serializable
data class TimesheetEntryCreateArgument(
    val memberId: Long?,
    val wrappedDate: WrappedLocalDate,
) : Argument {
    /**
     * Keeps only the member's id, null when no member is given, and wraps the date.
     */
    constructor(member: ReportMember?, date: LocalDate) : this(
        memberId = member?.id,
        wrappedDate = WrappedLocalDate(date),
    )
}

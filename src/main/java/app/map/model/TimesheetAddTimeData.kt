/*
 * Pairs a report member with an optional date for adding time.
 */
package app.map.model

import app.reports2.ReportMember
import java.time.LocalDate

data class TimesheetAddTimeData(
    val member: ReportMember,
    val date: LocalDate?
)

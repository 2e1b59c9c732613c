/*
 * Pairs a report member with an optional formatted worked time and status.
 */
package app.calendar2

import app.reports2.DataStatus
import app.reports2.ReportMember

data class CalendarPreviewData(
    val member: ReportMember,
    val formattedWorkedTime: String?,
    val status: DataStatus?
)

/*
 * Bundles report data with the member, week number and date range it was filtered by.
 */
package calendar2

import app.reports2.DateRange2
import app.reports2.ReportMember
import app.timeentry2.ReportData

private data class Result(
    val data: ReportData,
    val filterMember : ReportMember,
    val selectedWeek: Int,
    val selectedRange: DateRange2
)

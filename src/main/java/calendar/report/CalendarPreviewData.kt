package calendar.report

import app.calendar.IdSet
import app.reports2.DataStatus2
import app.reports2.ReportMember

/**
 * As a data class, two previews with equal members, worked time and status compare equal.
 */
data class CalendarPreviewData(
    /**
     * Report members shown in the preview.
     */
    val members: IdSet<ReportMember>,

    /**
     * Total worked time formatted for display.
     *
     * This value is `null` when the status reports no or missing data.
     */
    val formattedWorkedTime: String?,

    /**
     * Current status of the report data.
     */
    val status: DataStatus2,
)

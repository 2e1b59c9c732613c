/*
 * Immutable bundle of a day summary, a member, a date and a close callback.
 */
package overview

import activity2.DaySummaryState
import java.util.Date
import app.reports2.ReportMember

data class GalleryState(
    val activityDaySummary: DaySummaryState?,
    val user: ReportMember?,
    val date: Date,
    val onClose: () -> Unit,
)

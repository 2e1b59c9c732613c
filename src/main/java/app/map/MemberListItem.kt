/*
 * Holds one member row: the ReportMember, optional preformatted recent project, task, time and
 * activity level, a required total-time string, and a click adapter.
 */
package app.map

import activity3.ActivityViewData
import app.compose.ClosureAdapter
import app.reports2.ReportMember

data class MemberListItem(
    val member: ReportMember,
    val recentProject: String?,
    val recentTask: String?,
    val recentActivityTime: String?,
    val activityLevel: ActivityViewData?,
    val detailsTotalTime: String,
    val onClicked: ClosureAdapter,
)

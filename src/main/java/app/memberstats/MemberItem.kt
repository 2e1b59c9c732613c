/*
 * One member row: formatted total time, optional activity view data and optional recent-activity
 * text.
 */
package app.memberstats

import activity3.ActivityViewData
import app.reports2.ReportMember

data class MemberItem(
    val member: ReportMember,
    val detailsTotalTime: String,
    val activity: ActivityViewData?,
    val recentProject: String?,
    val recentTask: String?,
    val recentActivityTime: String?
)

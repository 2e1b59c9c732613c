/*
 * Groups a report member with optional activity data and its display time text.
 */
package app.ui.composables

import app.reports2.ReportMember
import activity3.ActivityViewData

data class MemberInfo(
  val info: ReportMember,
  val activityInfo: ActivityViewData?,
  val time: String,
)

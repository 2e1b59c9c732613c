/*
 * Groups a report row's date, member and project, any of which may be absent.
 */
package app.calendar

import app.reports2.ReportMember
import app.reports2.ReportMemberProject
import java.util.Date

data class ContentGroupInfo(
    val date: Date?,
    val member: ReportMember?,
    val project: ReportMemberProject?,
)

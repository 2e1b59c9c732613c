/*
 * Holds everything one member's report screen shows: status, member, stats, optional recent
 * activity, weekly graph and projects.
 */
package app.flow10

import activity3.DayTimeGraphData
import app.reports2.DataStatus2
import app.reports2.ReportMember
import app.reports2.ReportRecentActivity2

data class ReportUiState(
    val status: DataStatus2,
    val member: ReportMember,
    val stats: ReportStats,
    val recentActivity: ReportRecentActivity2?,
    val weeklyGraph: DayTimeGraphData,
    val projects: ArrayList<Any?>,
) {
    /**
     * The printed label is "Data", not the class name, which matters when searching logs.
     */
    override fun toString() =
        "Data(status=$status, member=$member, stats=$stats, recentActivity=$recentActivity, weeklyGraph=$weeklyGraph, projects=$projects)"
}

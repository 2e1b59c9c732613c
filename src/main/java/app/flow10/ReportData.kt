/*
 * Holds one snapshot of a team report: stats, optional weekly graph, projects, members and data
 * status; toString labels it "Data".
 */
package app.flow10

import activity3.DayTimeGraphData
import app.reports2.DataStatus2

data class ReportData (
    val stats: ReportStats,
    val weeklyGraph: DayTimeGraphData?,
    val projects: ArrayList<*>,
    val members: List<*>,
    val dataStatus: DataStatus2,
) {
    override fun toString() =
        "Data(stats=$stats, weeklyGraph=$weeklyGraph, projects=$projects, members=$members, dataStatus=$dataStatus)"
}

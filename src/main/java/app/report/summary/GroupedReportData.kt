/*
 * Immutable result of one grouped time-activity report: the chosen grouping, the groupings on
 * offer, totals, the grouped rows, selectable dates and sync status.
 */
package app.report.summary

import app.projects.AvailableDates
import app.reports2.DataStatus2
import app.reports2.ReportTimeActivityGroup2
import app.reports2.ReportWorkSummary2
import app.reports2.ResultGroupingValue

data class GroupedReportData(
    val resultGrouping: ResultGroupingValue,
    val supportedGrouping: ArrayList<ResultGroupingValue>,
    val workSummary: ReportWorkSummary2,
    val data: ArrayList<ReportTimeActivityGroup2>,
    val availableDates: AvailableDates,
    val dataStatus: DataStatus2,
) {
    /**
     * Prints under the label "Data(" rather than the class name, while equals, hashCode and copy
     * still come from the data class.
     */
    override fun toString(): String =
        "Data(resultGrouping=$resultGrouping, supportedGrouping=$supportedGrouping, workSummary=$workSummary, " +
            "data=$data, availableDates=$availableDates, dataStatus=$dataStatus)"
}

/*
 * Turns a ReportTimeActivity source into GroupedReportData for a grouped report through
 * InvalidatingDataStatusFlow, which receives the source's setOnChanged and status. createValue
 * maps the source's supported groupings, totals and grouped rows into a ReportContent.
 * transformValue first writes the source's current grouping and effective date range into the
 * shared state object, then packs the content with that grouping, the date choices and the sync
 * status. setGrouping and setDateRange put a new selection into the same state object and call a()
 * only when the selection differs from what the source reports.
 */
package app.report.summary

import androidx.datastore.preferences.protobuf.i0_2
import app.projects.createFilterSnapshot
import app.reports2.ReportMemberProject
import app.reports2.ReportTimeActivityGroup2
import app.reports2.ReportTimeActivityItem2
import app.reports2.ResultGroupingValue
import app.sync3.toGroupingModel
import app.sync3.toMemberModel
import app.sync3.toWorkSummaryModel
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.DateRange
import com.obleza.norsarix.core.ReportTimeActivity
import datastatus.InvalidatingDataStatusFlow
import java.util.Date
import syncstatus.toSyncStatus

class ReportTimeActivityState(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val reportTimeActivity: ReportTimeActivity,
) : InvalidatingDataStatusFlow<GroupedReportData, ReportContent>(
    dispatchersProvider = coroutineDispatchersProvider,
    setOnChanged = reportTimeActivity::setOnChanged,
    status = reportTimeActivity::status,
    false,
) {

    // f holds the owner, c the selected grouping and d the selected date range; a() reloads
    private val state =
        i0_2().apply {
            // transformValue casts f back to this class, so it must hold this instance.
            f = this@ReportTimeActivityState
            c = reportTimeActivity.grouping.toGroupingModel()
            d = reportTimeActivity.dateFilter.effectiveDateRange
        }

    fun setGrouping(grouping: ResultGroupingValue) {
        with(state) {
            // The check is against the source's grouping, not c, so asking again for a grouping
            // that was requested but not yet applied calls a() again.
            if (grouping != reportTimeActivity.grouping.toGroupingModel()) {
                c = grouping
                a()
            }
        }
    }

    fun setDateRange(start: Date, end: Date) {
        val newValue = DateRange(start, end)
        with(state) {
            // Only startDay and endDay are compared with the source's effective range; a range
            // with the same days returns without changing d.
            if (newValue.startDay == reportTimeActivity.dateFilter.effectiveDateRange.startDay
                && newValue.endDay == reportTimeActivity.dateFilter.effectiveDateRange.endDay
            ) return
            d = newValue
            a()
        }
    }

    /**
     * Converts each source group and each of its items into model types. Member and project may be
     * absent at both levels and then stay null, and a project is wrapped in ReportMemberProject
     * only when one is present.
     */
    override fun createValue(): ReportContent {
        with(reportTimeActivity) {
            val grouping = supportedGroups.mapTo(ArrayList()) { it.toGroupingModel() }
            // The right-hand summary still refers to the source's property, because the local name
            // only comes into scope after this line.
            val summary = summary.toWorkSummaryModel()
            val data =
                groupedData.mapTo(ArrayList()) { reportResultDataGroup ->
                    with(reportResultDataGroup) {
                        ReportTimeActivityGroup2(
                            date = date,
                            member = member?.toMemberModel(),
                            project = project?.let { ReportMemberProject(it) },
                            workSummary = workSummary.toWorkSummaryModel(),
                            tasksCount = tasksCount,
                            notesCount = notesCount,
                            items =
                                items.mapTo(ArrayList()) { item ->
                                    with(item) {
                                        ReportTimeActivityItem2(
                                            member = member?.toMemberModel(),
                                            project = project?.let { ReportMemberProject(it) },
                                            workSummary = workSummary.toWorkSummaryModel(),
                                            tasksCount = tasksCount,
                                            notesCount = notesCount,
                                        )
                                    }
                                },
                        )
                    }
                }
            // Arguments go in by position: supported groupings, totals, then groups.
            // transformValue reads them back as entries, workSummary and details.
            return ReportContent(grouping, summary, data)
        }
    }

    override fun transformValue(value: ReportContent): GroupedReportData =
        with(state) {
            with((f as ReportTimeActivityState).reportTimeActivity) {
                // Runs on every transform and overwrites whatever a setter stored, so the reported
                // grouping is the one the source applied.
                c = grouping.toGroupingModel()
                d = dateFilter.effectiveDateRange
            }
            // Throws ClassCastException if c holds anything other than a ResultGroupingValue.
            val grouping = c as ResultGroupingValue
            with(value) {
                GroupedReportData(
                    resultGrouping = grouping,
                    supportedGrouping = entries as ArrayList<ResultGroupingValue>,
                    workSummary = workSummary,
                    data = details as ArrayList<ReportTimeActivityGroup2>,
                    availableDates = createFilterSnapshot(reportTimeActivity.dateFilter),
                    dataStatus = reportTimeActivity.status.toSyncStatus(),
                )
            }
        }
}

/*
 * Acts as a flow collector that picks one of five behaviours by stateIndex and casts the captured
 * object to match. Mode 0 makes a call on the navigator's flow and then emits a value built from
 * the received list, mode 1 drops the first value, and mode 2 emits whatever the captured effect
 * returns. Modes 3 and 4+ turn ReportData into a list of graph containers: an optional totals
 * graph followed by one graph per project. Mode 1 keeps state across calls through the captured
 * counter, so one instance must not be shared between separate collections.
 */
package report

import activity3.DayTimeGraphData
import activity3.DayTimeGraphItem
import androidx.core.view.l_2
import app.ui2.UiEffects
import app.flow8.WeekReportRepository
import app.graph.GraphContainerData
import app.graph.GraphDetails
import app.graph.ReportOwner
import app.label.ProjectLabel
import app.myreport.MyReportMapper
import app.report2.ReportData
import app.reportlist.ReportListData
import app.reportlist.ReportMapper
import app.reports.ReportsData
import app.ui2.toSystemBarsConfig
import com.obleza.Norsarix.R
import java.util.concurrent.CancellationException
import app.flow5.j_2
import kotlin.jvm.internal.g0_2
import rn.r_2

/**
 * The type of captured must match stateIndex, because emit casts it without checking and a
 * mismatch throws ClassCastException.
 */
class WeeklyReportFlow(val downstream: j_2<Any?>, val captured: Any, val stateIndex: Int) : j_2<Any?> {

    /**
     * This constructor always selects mode 1, with the given counter as the state that mode reads
     * and increments.
     */
    constructor(captured: g0_2, downstream: j_2<Any?>) : this(downstream, captured, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any index above 3 falls to the else branch, so 4 and 7 behave the same.
        when (stateIndex) {
            0 -> {
                val navigator = captured as BottomSheetNavigator
                val entries = value as List<*>
                // The last entry is passed on whether the sheet call completes, is cancelled or fails
                try {
                    navigator.flow.b()
                } catch (e: CancellationException) {
                    // On cancellation the list-derived value is still emitted and emit returns
                    // normally instead of rethrowing.
                    downstream.emit(r_2.v0(entries))
                    return
                } catch (t: Throwable) {
                    // On any other failure the value is emitted first and then the original error
                    // is rethrown.
                    downstream.emit(r_2.v0(entries))
                    throw t
                }
                downstream.emit(r_2.v0(entries))
            }
            1 -> {
                // Skips the first value, passes on the rest
                val counter = captured as g0_2
                // For a counter starting at 0, the first value raises it to 1 and is dropped, and
                // every later value is emitted while the counter stays at 1. A counter that starts
                // at 1 or more drops nothing.
                if (counter.c >= 1) {
                    downstream.emit(value)
                } else {
                    counter.c++
                }
            }
            2 -> {
                val effect = captured as UiEffects
                // The effect is called as a function, and its result is emitted unchanged, even
                // when it is null.
                val result = effect(value)
                downstream.emit(result)
            }
            3 -> {
                val weekReportRepository = captured as WeekReportRepository
                val data = value as ReportData
                val graphitems = mutableListOf<GraphContainerData>()
                // The totals graph is added only when there is at least one day summary, so an
                // empty week yields only project graphs.
                if (data.summary.daysSummary.isNotEmpty()) {
                    val weekItems = data.summary.daysSummary.map {
                        DayTimeGraphItem(
                            seconds = it.workSummary?.workedSeconds ?: 0L,
                            date = it.date
                        )
                    }
                    val graphData = DayTimeGraphData(
                        data = weekItems,
                        maxTrackedSeconds = data.summary.maxDailyTrackedSec
                    )
                    val workSummary = data.summary.workSummary
                    graphitems.add(
                        GraphContainerData(
                            data = graphData,
                            sharedState = io.sentry.e_2(weekReportRepository.context.getString(R.string.reports_weekly_totals_label), 1),
                            systemBarsConfig = workSummary.activityLevel?.toSystemBarsConfig(),
                            details = GraphDetails(
                                l_2.q(workSummary.workedSeconds),
                                workSummary.cost?.formatted,
                                workSummary.pay?.formatted
                            )
                        )
                    )
                }
                // The project graphs are appended after the totals graph, one per project, after
                // the mapped list has passed through r_2.Y0.
                graphitems.addAll(r_2.Y0(data.projectSummaries.map { projectReport ->
                    val graphData = DayTimeGraphData(
                        projectReport.summary.daysSummary.map {
                            DayTimeGraphItem(
                                seconds = it.workSummary?.workedSeconds ?: 0L,
                                date = it.date
                            )
                        },
                        projectReport.summary.maxDailyTrackedSec
                    )
                    val workSummary = projectReport.summary.workSummary
                    GraphContainerData(
                        data = graphData,
                        sharedState = ProjectLabel(projectReport.project),
                        systemBarsConfig = workSummary.activityLevel?.toSystemBarsConfig(),
                        details = GraphDetails(
                            l_2.q(workSummary.workedSeconds),
                            workSummary.cost?.formatted,
                            workSummary.pay?.formatted
                        )
                    )
                }))
                downstream.emit(
                    ReportsData(
                        dates = data.availableDates,
                        graphItems = graphitems,
                        dataStatus = data.dataStatus
                    )
                )
            }
            else -> {
                val mapper: ReportMapper = captured as MyReportMapper
                val data = value as ReportData
                val graphitems = mutableListOf<GraphContainerData>()
                if (data.summary.daysSummary.isNotEmpty()) {
                    // The totals graph is built by the mapper with ReportOwner.ME instead of
                    // inline, and is still added only when day summaries exist.
                    graphitems.add(mapper.toGraphContainer(data, ReportOwner.ME))
                }
                // Unlike mode 3, the mapped project list is appended directly.
                graphitems.addAll(data.projectSummaries.map { projectReport ->
                    val graphData = DayTimeGraphData(
                        projectReport.summary.daysSummary.map {
                            DayTimeGraphItem(
                                seconds = it.workSummary?.workedSeconds ?: 0L,
                                date = it.date
                            )
                        },
                        projectReport.summary.maxDailyTrackedSec
                    )
                    val workSummary = projectReport.summary.workSummary
                    GraphContainerData(
                        data = graphData,
                        sharedState = ProjectLabel(projectReport.project),
                        systemBarsConfig = workSummary.activityLevel?.toSystemBarsConfig(),
                        details = GraphDetails(
                            l_2.q(workSummary.workedSeconds),
                            workSummary.pay?.formatted,
                            null
                        )
                    )
                })
                downstream.emit(
                    ReportListData(
                        data.availableDates,
                        graphitems,
                        data.dataStatus
                    )
                )
            }
        }
    }
}

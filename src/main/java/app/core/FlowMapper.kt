/*
 * A FlowCollector that converts each incoming value according to an integer mode and emits the
 * result downstream. The mode fixes which type the value is cast to: 0 turns a ConfigState into a
 * Boolean, 1 wraps a Boolean in a TimesheetTooltipState, 2 passes AuthState through without
 * UNKNOWN, and any other mode builds a ReportState from ReportData. If a value of the wrong type
 * reaches a mode, the cast throws ClassCastException.
 */
package app.core

import activity3.DayTimeGraphData
import activity3.DayTimeGraphItem
import app.auth.AuthState
import app.report.ReportData
import app.reports.ReportFlow
import app.reports.ReportState
import app.sync3.TimesheetTooltipState
import app.sync.buildStreakSummary
import com.obleza.feature.timesheets.api.TimesheetsNavRoot
import kotlinx.coroutines.flow.FlowCollector

internal class FlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * source is not read; this constructor only fixes mode 3, which takes the ReportData branch.
     */
    constructor(downstream: FlowCollector<Any?>, source: ReportFlow) : this(downstream, 3)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // CREATED, STARTED and RESUMED give true. Every other state, such as UNDEFINED,
                // PAUSED, STOPPED or DESTROYED, gives false.
                val emitting = when (value as ConfigState) {
                    ConfigState.STARTED,
                    ConfigState.RESUMED,
                    ConfigState.CREATED-> {
                     true
                    }

                    else ->false
                }
                downstream.emit(emitting)
            }

            1 -> {
                val s = TimesheetTooltipState(
                    showBadge = value as Boolean,
                    origin = TimesheetsNavRoot
                )

                downstream.emit(s)
            }

            2 -> {
                val authState = value as AuthState
                // UNKNOWN is dropped here, so downstream never receives it.
                if (authState != AuthState.UNKNOWN) {
                    downstream.emit(authState)
                }
            }

            else -> {
                // Reached by mode 3 and by any mode outside 0 to 2. avatars is always emitted as
                // an empty list.
                val reportData = value as ReportData
                downstream.emit(
                    ReportState(
                        streakSummary = reportData.buildStreakSummary(),
                        dayTimeGraphData = DayTimeGraphData(
                            items = reportData.summary.daysSummary.map {
                                // A day with no work summary is plotted as 0 seconds. The graph
                                // limit is taken from maxDailyTrackedSec.
                                DayTimeGraphItem(
                                    value = it.workSummary?.workedSeconds ?: 0L,
                                    date = it.date
                                )
                            },
                            limit = reportData.summary.maxDailyTrackedSec,
                        ),
                        projectsList = reportData.projectSummaries,
                        resource = reportData.dataStatus,
                        avatars = emptyList(),
                    )
                )
            }
        }
    }
}

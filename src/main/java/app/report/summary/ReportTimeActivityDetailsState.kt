/*
 * Turns a TimeActivityDetails source into ReportData for a details view by way of
 * InvalidatingDataStatusFlow, which receives the source's setOnChanged and status so changes in
 * the source reach the flow. createValue rebuilds the source's summary and per-day activity as
 * model objects in a WorkSummaryPair, and transformValue turns that pair into ReportData. Both
 * transformValue and setDateRange share a DetailsStateHolder: transformValue writes the source's
 * effective week and range into it, while setDateRange puts a requested range there and calls
 * reload().
 */
package app.report.summary

import app.rentato.DetailsStateHolder
import app.reports2.ActivityDetail2
import app.reports2.ActivityNote2
import app.reports2.ActivitySummary2
import app.reports2.ReportMemberProject
import app.reports2.TaskRecord
import app.sync3.toWorkSummaryModel
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.DateRange
import com.obleza.norsarix.core.TimeActivityDetails
import datastatus.InvalidatingDataStatusFlow
import java.util.Date
import syncstatus.toSyncStatus

class ReportTimeActivityDetailsState(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val timeActivityDetails: TimeActivityDetails,
) : InvalidatingDataStatusFlow<ReportData, WorkSummaryPair>(
    dispatchersProvider = coroutineDispatchersProvider,
    setOnChanged = timeActivityDetails::setOnChanged,
    status = timeActivityDetails::status,
    false,
) {
    /**
     * The holder is given this instance as its owner, which is why the methods below can cast
     * owner back to ReportTimeActivityDetailsState.
     */
    val detailsState = DetailsStateHolder(this)

    fun setDateRange(start: Date, end: Date) {
        val newValue = DateRange(start, end)
        with(detailsState) {
            // The request is compared with the source's effective range, not with the holder's
            // dateRange, and only by startDay and endDay, so a range with the same days returns
            // early without reloading.
            val effectiveDateRange =
                (owner as ReportTimeActivityDetailsState).timeActivityDetails.dateFilter.effectiveDateRange
            if (newValue.startDay == effectiveDateRange.startDay &&
                newValue.endDay == effectiveDateRange.endDay
            ) {
                return
            }
            // The requested range is stored before reload() is called; transformValue later
            // replaces it with the source's effective range.
            dateRange = newValue
            reload()
        }
    }

    /**
     * Builds fresh model objects level by level, from summary to activity to detail to note, with
     * mapTo(ArrayList()), so every level is an ArrayList and an empty source list gives an empty
     * list.
     */
    override fun createValue(): WorkSummaryPair {
        with(timeActivityDetails) {
            return WorkSummaryPair(
                summary.toWorkSummaryModel(),
                activitySummaries.mapTo(ArrayList()) { activitySummary ->
                    with(activitySummary) {
                        ActivitySummary2(
                            date,
                            ReportMemberProject(project = project),
                            worked.toWorkSummaryModel(),
                            details.mapTo(ArrayList()) { activityDetail ->
                                with(activityDetail) {
                                    ActivityDetail2(
                                        task = task?.let { TaskRecord(it) },
                                        worked = worked.toWorkSummaryModel(),
                                        notes =
                                            notes.mapTo(ArrayList()) { note ->
                                                with(note) {
                                                    ActivityNote2(text = text, recordedAt = recordedAt)
                                                }
                                            },
                                    )
                                }
                            },
                        )
                    }
                },
            )
        }
    }

    /**
     * Before building the result, writes the source's effective week and date range into the
     * holder, so the holder shows the filter the source applied, not just the last requested
     * range.
     */
    override fun transformValue(value: WorkSummaryPair): ReportData {
        with(detailsState) {
            val currentDate = (owner as ReportTimeActivityDetailsState).timeActivityDetails.dateFilter
            this.weekDate = currentDate.effectiveWeek
            dateRange = currentDate.effectiveDateRange
        }
        return with(value) {
            // Sync status is read from the source at transform time, not taken from the value.
            ReportData(
                timeActivityDetails.status.toSyncStatus(),
                summary,
                days,
            )
        }
    }
}

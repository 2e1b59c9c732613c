package calendar.report

import app.ui2.CoroutineDispatchersProvider
import app.report.summary.GroupedReportData
import app.report.summary.ReportTimeActivityState
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.reports2.ResultGroupingValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import java.util.Date

/**
 * Base presenter for organization-scoped report preview state.
 *
 * Keeps the selected organization, active grouping, date range, and derived report
 * model in a single place so subclasses only need to create the concrete report
 * instance.
 */
abstract class ReportPreviewPresenter(
    /**
     * Dispatcher provider supplied by the caller for coroutine work used by this type.
     */
    val dispatchersProvider: CoroutineDispatchersProvider,

    /**
     * Session API providing the current organization.
     */
    val sessionServiceApi: OrganizationManager
) {
    /**
     * This is assigned only by the collector once an organization is seen, so callers check
     * isInitialized first.
     */
    lateinit var model: ReportTimeActivityState

    /**
     * This stays null until setGrouping runs, and a model created before then gets no grouping
     * applied.
     */
    var grouping: GroupedReport? = null

    var organization: OrganizationEntry? = null

    /**
     * Both dates hold construction time until setDateRange supplies the selected range.
     */
    var startDate: Date = Date()

    var endDate: Date = Date()

    /**
     * transformLatest cancels the previous organization's report data whenever a new organization
     * is emitted.
     */
    suspend fun observePreviewData(): Flow<GroupedReportData> =
        sessionServiceApi.organizationFlow
            .transformLatest(sessionPreviewCollector(this))

    /**
     * Creates the report for the selected organization.
     *
     * @param org Selected organization that owns the returned report.
     * @return Report model for the organization.
     */
    abstract fun createReport(org: OrganizationEntry): ReportTimeActivityState

    /**
     * Updates the date range and applies it to the current report when it changed.
     *
     * @param start First date included in the preview.
     * @param end Last date included in the preview.
     */
    fun setDateRange(start: Date, end: Date) {
        // An unchanged range is ignored, so the model receives setDateRange only on a real change.
        if (start != this.startDate || end != this.endDate) {
            this.startDate = start
            this.endDate = end
            // Before any model exists, only the fields are stored; the collector applies them when
            // it creates the model.
            if (::model.isInitialized) {
                model.setDateRange(start, end)
            }
        }
    }
    /**
     * Applies a new grouping mode to the current report when it changed.
     *
     * @param grouping Selected preview grouping from the calendar UI.
     */
    fun setGrouping(grouping: GroupedReport) {
        // Before any model exists, only the field is stored; the collector applies it to the next
        // model it creates.
        if (this.grouping != grouping) {
            this.grouping = grouping
            if (::model.isInitialized) {
                model.setGrouping(grouping.toGroupBy())
            }
        }
    }

    companion object {
        /**
         * Maps calendar grouping values to tracking report grouping values.
         */
        @JvmStatic
        fun GroupedReport.toGroupBy(): ResultGroupingValue {
            // This when is exhaustive, so a new GroupedReport value will not compile until it is
            // mapped here.
            return when (this) {
                GroupedReport.DAY -> ResultGroupingValue.DAY
                GroupedReport.MEMBER -> ResultGroupingValue.MEMBER
                GroupedReport.PROJECT -> ResultGroupingValue.PROJECT
            }
        }
    }
}

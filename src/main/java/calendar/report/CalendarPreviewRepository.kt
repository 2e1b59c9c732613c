package calendar.report

import app.ui2.CoroutineDispatchersProvider
import app.calendar.IdSet
import app.report.summary.GroupedReportData
import app.reports2.DataState2
import app.session.OrganizationManager
import report2.ReportDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import java.time.ZoneId
import java.util.Date

/**
 * Coordinates calendar selections with tracking report preview lifecycles.
 *
 * The repository updates the active report presenter, selects the correct personal or team
 * report flow, and converts report state into preview presentation data.
 */
class CalendarPreviewRepository(
    /**
     * Preview presenter for the personal time tracking mode.
     */
    private val myTimePreviewPresenter: MyTimeReportPresenter,

    /**
     * Preview presenter for the team time tracking mode.
     */
    private val teamTimePreviewPresenter: TeamTimeReportPresenter,

    /**
     * Session API used to look up the current user.
     */
    private val sessionService: OrganizationManager
) {
    /**
     * setUpPreviewData creates each flow once, and later calls reuse it. After that, only the
     * presenter's range and grouping change.
     */
    private lateinit var previewMyDataFlow: Flow<GroupedReportData>

    private lateinit var previewTeamDataFlow: Flow<GroupedReportData>

    /**
     * Updates the selected range and grouping of the presenter for the tracking mode.
     *
     * @param dateSelection Calendar state containing the earliest and latest dates to preview.
     * @param groupBy Selected result grouping.
     * @param trackingFlags Tracking mode for personal or team preview data.
     * @return Preview data flow, or an empty flow when there is no selection or a date is missing.
     */
    suspend fun loadCalendarPreviewData(
        dateSelection: CalendarSelectionState?,
        groupBy: GroupedReport,
        trackingFlags: CalendarTrackingFlags,
    ): Flow<CalendarPreviewData> {
        // A null selection gives an empty flow. Any other type that is not a DateRange throws, so
        // new selection types must be handled here.
        if (dateSelection !is DateRange) {
            if (dateSelection != null) {
                throw UnsupportedOperationException(
                    "Unsupported selection type: ${dateSelection.javaClass.simpleName}"
                )
            }
            return emptyFlow()
        }
        // A range with only one end chosen produces no preview.
        if (dateSelection.startDate == null || dateSelection.endDate == null) {
            return emptyFlow()
        }

        // This must run before the flow fields are read below, because they stay uninitialized
        // until this call.
        val preview = setUpPreviewData(trackingFlags)

        // The presenter state is updated in place. The cached data flow reflects the change
        // through the model instead of a new flow being built.
        preview.setGrouping(groupBy)
        // Both ends convert to midnight in the device time zone, so a one-day selection gives
        // equal start and end values.
        val currentStartDate = Date(
            dateSelection.startDate!!.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        val currentEndDate = Date(
            dateSelection.endDate!!.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        preview.setDateRange(start = currentStartDate, end = currentEndDate)

        val previewDataFlow = when (trackingFlags) {
            CalendarTrackingFlags.MY -> previewMyDataFlow
            CalendarTrackingFlags.TEAM -> previewTeamDataFlow
        }
        // Every call maps the same cached flow, so all collectors for a mode share one presenter's
        // state.
        return previewDataFlow.map { report -> buildPreviewData(report, trackingFlags) }
    }

    /**
     * Returns the presenter for the tracking mode, starting its data flow on first use.
     */
    suspend fun setUpPreviewData(
        trackingFlags: CalendarTrackingFlags,
    ): ReportPreviewPresenter {
        // Each mode's data flow is started lazily, on its first request only.
        return when (trackingFlags) {
            CalendarTrackingFlags.MY -> {
                if (!::previewMyDataFlow.isInitialized) {
                    previewMyDataFlow = myTimePreviewPresenter.observePreviewData()
                }
                myTimePreviewPresenter
            }

            CalendarTrackingFlags.TEAM -> {
                if (!::previewTeamDataFlow.isInitialized) {
                    previewTeamDataFlow = teamTimePreviewPresenter.observePreviewData()
                }
                teamTimePreviewPresenter
            }
        }
    }

    /**
     * Builds report preview data from the resolved report.
     *
     * The worked time is formatted only when the report status has data.
     */
    suspend fun buildPreviewData(
        report: GroupedReportData,
        trackingFlags: CalendarTrackingFlags
    ): CalendarPreviewData {
        val members = when (trackingFlags) {
            // Personal data only shows the current user.
            CalendarTrackingFlags.MY -> IdSet(setOf(sessionService.getCurrentUser().member))

            // Team data shows up to three distinct members from the report.
            CalendarTrackingFlags.TEAM -> {
                // A row's own member takes precedence. Otherwise the members of its items are
                // collected.
                val teamMembers = report.data.flatMap { timeActivity ->
                    timeActivity.member?.let { setOf(it) }
                        ?: timeActivity.items.map { item -> item.member }.toSet()
                }
                // Duplicates collapse, nulls are dropped, and at most three members are kept in
                // iteration order. For example, five distinct members give the first three
                // encountered.
                IdSet(teamMembers.toSet().filterNotNull().take(3))
            }
        }

        val workSummary = report.workSummary
        val status = report.status
        // States NONE and MISSING leave formattedWorkedTime null. Every other state formats the
        // worked time.
        val workedTime = workSummary.worked.takeUnless {
            val state = status.state
            state == DataState2.NONE || state == DataState2.MISSING
        }

        return CalendarPreviewData(
            members = members,
            formattedWorkedTime = workedTime?.let { formatWorkedTime(it) },
            status = status
        )
    }
}

/**
 * Provides report domain data for the current organization of the session.
 */
class ReportDomainDataRepository(
    private val reportDomainDataFactory: ReportDispatchers,

    /**
     * Dispatcher provider supplied by the caller for coroutine work used by this type.
     */
    private val dispatchersProvider: CoroutineDispatchersProvider,

    /**
     * Session API providing the current organization.
     */
    private val sessionServiceApi: OrganizationManager
) {
    private var lastKey: String = ""

    /**
     * A null organization emits nothing, and each new organization cancels the flow created for
     * the previous one.
     */
    suspend fun loadPreviewData() =
        sessionServiceApi.organizationFlow
            .transformLatest { organization ->
                if (organization != null) {
                    emitAll(reportDomainDataFactory.create(organization))
                }
            }
}

/*
 * Turns one of two core models, a ReportWorkWeek or a TimesheetsModel, into report data for the
 * UI, through the InvalidatingDataStatusFlow base. Each constructor hands the source's
 * setOnChanged and getStatus to the base, then picks a kind and a matching filter controller.
 * createValue converts the source's summaries into app models, a DataPartial or a ReportSummary.
 * transformValue must receive that value from the same kind. It copies the source's current member
 * and date filter into the controller and adds the date snapshot and sync status to build the
 * final report data. setMember and setDateRange cast to TrackingState, so they apply only to the
 * ReportWorkWeek kind.
 */
package app.report2

import datastatus.InvalidatingDataStatusFlow
import app.projects.createFilterSnapshot
import app.reports2.DateRange2
import app.reports2.Member2
import app.reports2.MemberWeekReport
import app.reports2.ProjectWeekReport
import app.reports2.ReportMemberProject
import app.reports2.ReportRecentActivity2
import app.reports2.TaskRecord
import app.status.toSyncStatus
import app.sync3.toDateRangeModel
import app.sync3.toMemberModel
import app.sync3.toWorkModel
import app.sync3.toWorkSummaryModel
import app.timeentry.TimeEntryDetails
import app.timeentry.TimesheetDay2
import app.timeentry.TimesheetProjectSummary
import app.timeentry.TimesheetProjectsSummary2
import app.timeentry2.ReportSummary
import app.timeentry2.TimesheetsFilterController
import app.timeentry2.ReportData as TimesheetReportData
import app.tracking.TrackingState
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.ReportMemberWeekSummary
import com.obleza.norsarix.core.ReportProjectWeekSummary
import com.obleza.norsarix.core.ReportRecentActivity
import com.obleza.norsarix.core.ReportWorkWeek
import com.obleza.norsarix.core.TimesheetDay
import com.obleza.norsarix.core.TimesheetProjectWorkSummary
import com.obleza.norsarix.core.TimesheetProjectsSummary
import com.obleza.norsarix.core.TimesheetsModel

class WeekReportLoader : InvalidatingDataStatusFlow<Any> {

    // 0 when backed by a ReportWorkWeek, 1 when backed by a TimesheetsModel
    private val kind: Int
    /**
     * Holds a ReportWorkWeek or a TimesheetsModel; kind says which cast is valid.
     */
    val source: Any
    /**
     * A TrackingState for kind 0 or a TimesheetsFilterController for kind 1; each is built with
     * this loader.
     */
    val filterController: Any

    /**
     * Method references let the base register for source changes and read its status.
     */
    constructor(
        coroutineDispatchersProvider: CoroutineDispatchersProvider,
        source: TimesheetsModel,
    ) : super(
        coroutineDispatchersProvider,
        source::setOnChanged,
        source::getStatus,
        true,
    ) {
        kind = 1
        this.source = source
        // The controller keeps this loader; transformValue later reads the TimesheetsModel back
        // through controller.presenter.
        filterController = TimesheetsFilterController(this)
    }

    constructor(
        coroutineDispatchersProvider: CoroutineDispatchersProvider,
        source: ReportWorkWeek,
    ) : super(
        coroutineDispatchersProvider,
        source::setOnChanged,
        source::getStatus,
        true,
    ) {
        kind = 0
        this.source = source
        // TrackingState receives this loader; transformValue and the setters reach the
        // ReportWorkWeek through its source.
        filterController = TrackingState(this)
    }

    override fun createValue(): Any = when (kind) {
        0 -> {
            val source: ReportWorkWeek = this.source as ReportWorkWeek
            // The week total across all members and projects, converted to the app model.
            val totalSummary = toWorkModel(source.summary)

            val memberSummaries: MutableList<MemberWeekReport> = mutableListOf()
            // One MemberWeekReport per core member summary, in source order.
            for (memberSummary: ReportMemberWeekSummary in source.memberSummaries) {
                // recentActivity is null for a member with no recent activity, and trackedTask is
                // null when no task was tracked.
                val memberWeekReport = MemberWeekReport(
                    member = toMemberModel(memberSummary.member),
                    summary = toWorkModel(memberSummary.summary),
                    recentActivity = memberSummary.recentActivity
                        ?.let { recentActivity: ReportRecentActivity ->
                            ReportRecentActivity2(
                                activeAt = recentActivity.activeAt,
                                trackedProject = ReportMemberProject(recentActivity.trackedProject),
                                trackedTask = recentActivity.trackedTask?.let(::TaskRecord),
                            )
                        },
                )
                memberSummaries += memberWeekReport
            }

            val projectSummaries: MutableList<ProjectWeekReport> = mutableListOf()
            // One ProjectWeekReport per core project summary, in source order.
            for (projectSummary: ReportProjectWeekSummary in source.projectSummaries) {
                val projectWeekReport = ProjectWeekReport(
                    project = ReportMemberProject(projectSummary.project),
                    summary = toWorkModel(projectSummary.summary),
                )
                projectSummaries += projectWeekReport
            }

            // Only partial data here; transformValue adds the date snapshot and sync status.
            DataPartial(
                totalSummary,
                ArrayList(memberSummaries),
                ArrayList(projectSummaries),
            )
        }

        else -> {
            val source: TimesheetsModel = this.source as TimesheetsModel
            val workSummary = toWorkSummaryModel(source.workSummary())
            val projectsSummary: TimesheetProjectsSummary = source.projectSummary()
            // The longest single-project tracked time, in seconds, stored next to the converted
            // project list.
            val maxProjectTracked = projectsSummary.maxProjectTracked.seconds
            val projectsSummary2 =
                TimesheetProjectsSummary2(
                    projectsSummary.projects
                        .mapTo(ArrayList()) { projectSummary: TimesheetProjectWorkSummary ->
                            TimesheetProjectSummary(
                                project = ReportMemberProject(projectSummary.project),
                                summary = toWorkSummaryModel(projectSummary.workSummary)
                            )
                        },
                    maxProjectTracked,
                )
            val dailyDetails: List<TimesheetDay> = source.dailyDetails()
            // Each day keeps its date and converted summary, and each of its time entries is
            // wrapped in TimeEntryDetails, in order.
            val dailyDetails2 = dailyDetails.mapTo(ArrayList()) { day: TimesheetDay ->
                TimesheetDay2(
                    day.date,
                    toWorkSummaryModel(day.workSummary),
                    day.timeEntries.mapTo(ArrayList(), ::TimeEntryDetails),
                )
            }
            ReportSummary(
                workSummary,
                projectsSummary2,
                dailyDetails2
            )
        }
    }

    /**
     * data is the value createValue built for the same kind, so the casts match.
     */
    override fun transformValue(data: Any): Any = when (kind) {
        0 -> {
            val partial = data as DataPartial
            val source: ReportWorkWeek = this.source as ReportWorkWeek
            val filterController: TrackingState = this.filterController as TrackingState
            // The current filter is read through the controller's loader rather than the local
            // source.
            val filtered = (filterController.source as WeekReportLoader).source as ReportWorkWeek
            // No filter member leaves the controller's member null, which means no member filter.
            val member = filtered.filterMember()
            filterController.member = member?.let { toMemberModel(it) }
            // Keeps the controller's range in step with the range the model actually applies.
            filterController.range = toDateRangeModel(filtered.dateFilter.effectiveDateRange)
            // Snapshot of the source's date filter, which the UI uses to show the available dates.
            val allDates = createFilterSnapshot(source.dateFilter)
            val reportData = ReportData(
                partial.summary,
                partial.memberSummaries,
                partial.projectSummaries,
                allDates,
                toSyncStatus(source.status),
            )
            reportData
        }

        else -> {
            val source = data as ReportSummary
            val filterController: TimesheetsFilterController =
                this.filterController as TimesheetsFilterController
            val filtered = filterController.presenter.source as TimesheetsModel
            // This branch commits the member and range with applyChanges; the kind 0 branch only
            // assigns them.
            filterController.updateMember(toMemberModel(filtered.filterMember()))
            filterController.updateRange(toDateRangeModel(filtered.dateFilter.effectiveDateRange))
            filterController.applyChanges()
            val source2: TimesheetsModel = this.source as TimesheetsModel
            val syncStatus = toSyncStatus(source2.status)
            // filterMember is converted without a null check here, unlike the kind 0 branch.
            val memberLoaded = toMemberModel(source2.filterMember())
            val allDates = createFilterSnapshot(source2.dateFilter)
            val reportData = TimesheetReportData(
                syncStatus,
                memberLoaded,
                source.summary,
                source.projectsSummary,
                source.dailyDetails,
                allDates,
            )
            reportData
        }
    }

    /**
     * Applies a member only if it differs from the model's current one. For example, passing null
     * while the model has no filter member does nothing, because both sides compare equal.
     */
    fun setMember(member: Member2?) {
        val filterController: TrackingState = this.filterController as TrackingState
        val filterMember = ((filterController.source as WeekReportLoader).source as ReportWorkWeek).filterMember()
        val property = filterMember?.let { toMemberModel(it) }
        if (member != property) {
            filterController.member = member
            filterController.applyChanges()
        }
    }

    /**
     * Same pattern for dates: the range is applied only when it differs from the model's effective
     * range.
     */
    fun setDateRange(dateRange: DateRange2) {
        val filterController: TrackingState = this.filterController as TrackingState
        val dateRange2 = toDateRangeModel(
            ((filterController.source as WeekReportLoader).source as ReportWorkWeek).dateFilter.effectiveDateRange
        )
        if (dateRange != dateRange2) {
            filterController.range = dateRange
            filterController.applyChanges()
        }
    }
}

/*
 * Exposes the activities model as a flow of ActivityState. The base class receives the model's
 * change-listener setter and status getter. createValue turns model.daySummary() into a
 * DaySummaryState, and transformValue wraps that with status, filters and allowed dates. The
 * setters write to the store and call store.apply, which pushes the values into the model and may
 * request a refresh. Each transform then rereads the member and date filters from the model, so
 * they reflect what the model accepted.
 */
package activity2

import androidx.core.view.l_2
import app.attribute.DateConstraints
import app.collections.toImmutableMap
import app.collections.toImmutableSet
import app.common.toSyncStatus
import datastatus.InvalidatingDataStatusFlow
import app.reports2.DateRange2
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import app.reports2.ReportMemberProject
import app.reports2.TaskRecord
import app.sync3.toDateRangeModel
import app.sync3.toMemberModel
import app.sync3.toWorkSummaryModel
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.ActivitiesModel
import com.obleza.norsarix.core.ActivitySource
import java.util.Date

/**
 * Provides the [ActivityState] for the list of screenshots, built from the day summary of the [model].
 *
 * The [store] holds the member, date range and organization filters applied to the [model].
 */
class ScreenshotViewModel(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    val model: ActivitiesModel,
    organization: OrganizationEntry?
) : InvalidatingDataStatusFlow<ActivityState>(
    coroutineDispatchersProvider,
    model::setOnChanged,
    model::getStatus,
    true
) {
    /**
     * init links the store back to this view model, which store.apply needs in order to reach the
     * model.
     */
    val store = ScreenshotModelStore()

    /**
     * Seeding from the model's current state means a setter's first comparison is made against
     * what the model actually holds. The organization comes from the constructor instead.
     */
    init {
        store.owner = this
        store.filterMember = model.filterMember.toMemberModel()
        store.dateFilter = model.dateFilter.effectiveDateRange.toDateRangeModel()
        store.organizationFilter = organization
    }

    /**
     * A single day becomes a one-day range: day D gives [D, D]. apply runs only when this differs
     * from the stored range.
     */
    fun setDay(day: Date) {
        val dateRange = DateRange2(day, day)
        if (store.dateFilter != dateRange) {
            store.dateFilter = dateRange
            l_2.S("ScreenshotModel", "day $day -> $day")
            store.apply()
        }
    }

    /**
     * Null is accepted; apply then skips the date step, so the model keeps its previous range.
     */
    fun setDateRange(dateRange: DateRange2?) {
        if (store.dateFilter != dateRange) {
            store.dateFilter = dateRange
            l_2.S("ScreenshotModel", "range [${dateRange?.startDay};${dateRange?.endDay}] -> [${dateRange?.startDay};${dateRange?.endDay}]")
            store.apply()
        }
    }

    /**
     * Since the member is non-null, apply also requests a refresh.
     */
    fun setMember(member: ReportMember) {
        if (member != store.filterMember) {
            store.filterMember = member
            l_2.S("ScreenshotModel", "member $member -> $member")
            store.apply()
        }
    }

    override fun transformValue(value: DaySummaryState?): ActivityState {
        // Rereading here replaces a requested range with any clamped or reverted range the model
        // actually kept.
        store.filterMember = store.owner!!.model.filterMember.toMemberModel()
        store.dateFilter = store.owner!!.model.dateFilter.effectiveDateRange.toDateRangeModel()
        // Expects a non-null day summary.
        return ActivityState(
            model.status.toSyncStatus(),
            value!!,
            FilterData(
                store.filterMember,
                store.dateFilter,
                store.organizationFilter
            ),
            model.dateFilter.allowedDateRange.let {
                DateConstraints(
                    it.startDay,
                    it.endDay
                )
            }
        )
    }

    /**
     * Converts the model's nested hours, slots and screenshots into immutable state objects.
     */
    override fun createValue(): DaySummaryState {
        val daySummary = model.daySummary()
        val hours = daySummary.hoursSummary.map {
            ActivityHourState(
                it.startTime,
                it.stopTime,
                it.worked.toWorkSummaryModel(),
                it.slots.map { slot ->
                    ActivitySlot2(
                        slot.label,
                        slot.screenshots.map {
                            // The project is always wrapped, and a missing task stays null.
                            ActivityScreenshot2(
                                it.thumbUrl,
                                it.fullUrl,
                                it.monitor,
                                it.recordedAt,
                                ReportMemberProject(it.project),
                                it.task?.let { TaskRecord(it) }
                            )
                        }.toImmutableSet(),
                        slot.projects,
                        slot.tasks,
                        slot.startTime,
                        slot.stopTime,
                        slot.worked.toWorkSummaryModel(),
                        when (slot.source) {
                            // The when has no else branch, so it must cover every ActivitySource;
                            // each value maps to the ActivitySourceType of the same name.
                            ActivitySource.NO_ACTIVITY -> ActivitySourceType.NO_ACTIVITY
                            ActivitySource.DESKTOP -> ActivitySourceType.DESKTOP
                            ActivitySource.MOBILE -> ActivitySourceType.MOBILE
                            ActivitySource.MANUAL -> ActivitySourceType.MANUAL
                            ActivitySource.BROWSER -> ActivitySourceType.BROWSER
                            ActivitySource.IDLE -> ActivitySourceType.IDLE
                        }
                    )
                }.toImmutableSet()
            )
        }.toImmutableSet()
        // associateBy keeps the last pair for a key, so a screenshot that appears in two slots
        // maps to the later slot.
        return DaySummaryState(
            hours,
            daySummary.worked.toWorkSummaryModel(),
            hours.flatMap { it.slots }.flatMap { it.screenshots }
                .toImmutableSet(),

            // maps every screenshot to the slot it belongs to
            hours.flatMap { it.slots }.flatMap { slot ->
                slot.screenshots.map { slot to it }
            }.associateBy({ it.second }, { it.first }).toImmutableMap()
        )
    }

}

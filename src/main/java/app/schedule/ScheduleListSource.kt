/*
 * Serves either recent locations or schedules through one data-status flow, chosen by which
 * constructor is used. Each constructor hooks the model's change callback and status getter into
 * the superclass and builds a matching holder in state. createValue maps the raw model items to UI
 * types, and transformValue refreshes the holder's filter from the model and wraps the items into
 * a UiMessage or a ScheduleData. Both branch on the runtime type of model, treating anything that
 * is not RecentLocations as SchedulesModel.
 */
package app.schedule

import androidx.core.view.l_2
import app.holder.ModelHolder
import app.job.MemberJobInfo
import app.lambdas.KeyframeVectorSpec
import app.projects.createFilterSnapshot
import app.reports2.DateRange2
import app.reports2.ReportMember
import app.schedules.ColorScheme2
import app.schedules.ScheduleData
import app.schedules.ScheduleItem2
import app.schedules.ScheduleStatus2
import app.schedules.ScheduleStatusType
import app.schedules.ScheduleType2
import app.schedules.ScheduleWorked2
import app.schedules.ScheduledJob2
import app.schedules.TimePointRange2
import app.sync3.toDateRangeModel
import app.sync3.toMemberModel
import app.ui2.CoroutineDispatchersProvider
import colors.AvatarColors
import com.norsarix.utils.WrappedSerializableColor
import com.obleza.norsarix.core.RecentLocations
import com.obleza.norsarix.core.ScheduleStatusCategory
import com.obleza.norsarix.core.ScheduleType
import com.obleza.norsarix.core.SchedulesModel
import datastatus.InvalidatingDataStatusFlow
import syncstatus.toSyncStatus

class ScheduleListSource : InvalidatingDataStatusFlow {

    /**
     * Locations variant: state is a KeyframeVectorSpec whose endVelocityVector points back at this
     * source and whose keyframes hold the filter member.
     */
    constructor(
        coroutineDispatchersProvider: CoroutineDispatchersProvider,
        locations: RecentLocations
    ) : super(
        coroutineDispatchersProvider,
        locations::setOnChanged,
        locations::getStatus,
        false
    ) {
        model = locations
        state = KeyframeVectorSpec().apply {
            endVelocityVector = this@ScheduleListSource
            keyframes = locations.filterMember?.toMemberModel()
        }
    }

    /**
     * Schedules variant: state is a ModelHolder with first as the filter member, second as the
     * effective date range and third as this source.
     */
    constructor(
        coroutineDispatchersProvider: CoroutineDispatchersProvider,
        schedules: SchedulesModel
    ) : super(
        coroutineDispatchersProvider,
        schedules::setOnChanged,
        schedules::getStatus,
        false
    ) {
        model = schedules;
        state = ModelHolder().apply {
            third = this@ScheduleListSource
            first = schedules.filterMember()?.toMemberModel()
            second = schedules.dateFilter.effectiveDateRange.toDateRangeModel()
        }
    }

    /**
     * Either RecentLocations or SchedulesModel, fixed at construction; the overrides branch on it.
     */
    val model: Any
    /**
     * The holder type follows model; the casts in transformValue and setFilterMember assume the
     * two match.
     */
    val state: Any

    override fun createValue(): Any = when (model) {

        is RecentLocations -> model.locationData.map { ProjectListViewModel(it) }

        else -> (model as SchedulesModel).schedules.map {
            // Each field of the core schedule is copied into the UI item; nullable parts such as
            // date range, time range, status, durations and job stay null when absent.
            ScheduleItem2(
                it.id,
                it.dateRange?.toDateRangeModel(),
                it.timeRange?.let {
                    TimePointRange2(it.start, it.end)
                },
                it.multiDay,
                it.member.toMemberModel(),
                it.summary,
                it.colorScheme.let { colors ->
                    ColorScheme2(
                        WrappedSerializableColor(l_2.d0(AvatarColors.fallbackColor, colors.base)),
                        WrappedSerializableColor(l_2.d0(AvatarColors.fallbackColor, colors.text)),
                    )
                },
                when (it.type) {
                    // Exhaustive when over the enum, so adding a ScheduleType constant stops
                    // compilation until it is mapped here.
                    ScheduleType.UNKNOWN -> ScheduleType2.UNKNOWN
                    ScheduleType.SHIFT -> ScheduleType2.SHIFT
                    ScheduleType.HOLIDAY -> ScheduleType2.HOLIDAY
                    ScheduleType.TIME_OFF -> ScheduleType2.TIME_OFF
                    ScheduleType.JOB -> ScheduleType2.JOB
                },
                it.status?.let {
                    // Status text and color are carried over, and the category maps one to one
                    // onto ScheduleStatusType.
                    ScheduleStatus2(
                        it.formatted,
                        WrappedSerializableColor(l_2.d0(AvatarColors.fallbackColor, it.color)),
                        when (it.type) {
                            ScheduleStatusCategory.UNKNOWN -> ScheduleStatusType.UNKNOWN
                            ScheduleStatusCategory.SCHEDULED -> ScheduleStatusType.SCHEDULED
                            ScheduleStatusCategory.EARLY -> ScheduleStatusType.EARLY
                            ScheduleStatusCategory.LATE -> ScheduleStatusType.LATE
                            ScheduleStatusCategory.MISSED -> ScheduleStatusType.MISSED
                            ScheduleStatusCategory.ONTIME -> ScheduleStatusType.ONTIME
                            ScheduleStatusCategory.ABANDONED -> ScheduleStatusType.ABANDONED
                        }
                    )
                },
                it.minimumDuration?.seconds,
                it.actualWorked?.let {
                    ScheduleWorked2(
                        it.startTime,
                        it.stopTime,
                        it.worked.seconds
                    )
                },
                it.paidDuration?.seconds,
                it.job?.let {
                    // MemberJobInfo gets the whole job plus its id and title copied out, next to
                    // the job address.
                    ScheduledJob2(
                        it.job.let { memberJob ->
                            MemberJobInfo(
                                memberJob,
                                memberJob.id,
                                memberJob.title
                            )
                        },
                        it.address
                    )
                },
                it.statusRaw,
                it.typeRaw
            )
        }
    }

    override fun transformValue(value: Any): Any = when (model) {

        is RecentLocations -> (state as KeyframeVectorSpec).let {

            // Refreshes keyframes from the owner's model; the UiMessage below reads the member
            // again directly from model.
            it.keyframes = ((it.endVelocityVector as ScheduleListSource).model as RecentLocations)
                .filterMember?.toMemberModel()
            val status = model.status.toSyncStatus()
            val filterMember = model.filterMember?.toMemberModel()
            val items = value as List<ProjectListViewModel>
            UiMessage(
                status,
                items,
                filterMember,
                it.velocityVector as String?
            )
        }
        else -> (state as ModelHolder).let { state ->
            val ownerModel = (state.third as ScheduleListSource).model as SchedulesModel
            // The holder mirrors the model on every transform, so a member set by setFilterMember
            // is replaced by whatever filterMember() returns now.
            state.first = ownerModel.filterMember()?.toMemberModel()
            state.second =
                (ownerModel.dateFilter.effectiveDateRange).toDateRangeModel()
            val schedulesModel = model as SchedulesModel
            // The date range and member come from the just-refreshed holder, while the filter
            // snapshot is built from the model's dateFilter.
            ScheduleData(
                schedulesModel.status.toSyncStatus(),
                value as List<ScheduleItem2>,
                schedulesModel.dateFilter.createFilterSnapshot(),
                state.second as DateRange2,
                state.first as ReportMember?,
            )
        }
    }

    /**
     * Only valid on a schedules-built source; on a locations-built one the cast to ModelHolder
     * throws ClassCastException.
     */
    fun setFilterMember(member: ReportMember?) = (state as ModelHolder).let {
        // Example: passing the member already held does nothing; a different one is stored before
        // updateSchedulesFilter runs.
        if (member != it.first) {
            it.first = member
            l_2.S(
                "SchedulesModel",
                "member $member -> ${it.first}"
            )
            it.updateSchedulesFilter()
        }
    }

}

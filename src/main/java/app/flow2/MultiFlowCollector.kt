/*
 * Dispatches each emitted value on caseIndex to one of nine branches. Each branch casts target,
 * extra and the value to the types it expects, so whoever builds an instance must pair caseIndex
 * with matching arguments, or emit fails at a cast. Branch 0 keeps a list of interactions in a
 * RippleNode's lazily created state and, whenever the list's last entry changes, launches a
 * RippleFadeLambda in the CoroutineScope passed as extra. Branch 3 hands events to an EventHandler
 * without emitting anything. The remaining branches turn feature flags, pager, report, schedule
 * and form data into values they emit to the collector in target.
 */
package app.flow2

import androidx.compose.animation.core.TweenSpec
import androidx.compose.material.ripple.RippleNode
import activity3.DayTimeGraphData
import activity3.DayTimeGraphItem
import app.activitylevel.mapActivityLevel
import app.events.Event
import app.events.EventHandler
import app.eventsource.EventSource
import app.featureflags.FeatureFlags
import app.flow10.ReportRepository
import app.flow10.ReportUiState
import app.form2.FormField2
import app.graph.GraphContainerData
import app.graph.GraphDetails
import app.graph.GraphScope
import app.holder.ModelHolder
import app.members.MemberSelectionMode
import app.report2.ReportData
import app.report.ReportEntryFactory
import app.report.ReportsData
import app.reportfactory.DefaultReportEntryFactory
import app.reports2.AccessLevel
import app.reports2.ReportMember
import app.reports2.ReportMemberProject
import app.reportsummary.buildReportSummary
import app.schedules.ScheduleData
import app.selection.Selection
import app.session.OrganizationManager
import app.timeentry2.TimeEntryFormModel
import app.visuals.VisualData
import com.obleza.norsarix.core.MemberProject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is selected by [caseIndex].
 */
class MultiFlowCollector(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes caseIndex to 1, so each value is passed through transform and the result is emitted to
     * collector, like a suspending map.
     */
    constructor(collector: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) : this(1, collector, transform)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // In branch 0, a g0.o_2 goes straight to the node, and every other interaction
                // updates the node's state list.
                val interaction = value as g0.j_2
                val target = target as RippleNode

                if (interaction is g0.o_2) {
                    // When K is set the interaction goes to F0, otherwise to L.a; neither path
                    // touches the state list or starts an animation.
                    if (target.K) {
                        target.F0(interaction)
                    } else {
                        target.L.a(interaction)
                    }
                } else {
                    val extra = extra as CoroutineScope
                    var state = target.H
                    // The state is built once and stored in H, so later emissions reuse the same
                    // list and recorded entry; z2.e_2.m receives the node only at that moment.
                    if (state == null) {
                        state = k0.v_2(target.E, target.G)
                        z2.e_2.m(target)
                        target.H = state
                    }
                    val stateInteractions = state.e as ArrayList<g0.j_2>
                    // h_2, d_2 and b_2 values are appended, while i_2, e_2, c_2 and a_2 remove the
                    // earlier value they carry in a. Any other type returns before the animation
                    // check and leaves f unchanged.
                    when (interaction) {
                        is g0.h_2 -> stateInteractions.add(interaction)
                        is g0.i_2 -> stateInteractions.remove(interaction.a)
                        is g0.d_2 -> stateInteractions.add(interaction)
                        is g0.e_2 -> stateInteractions.remove(interaction.a)
                        is g0.b_2 -> stateInteractions.add(interaction)
                        is g0.c_2 -> stateInteractions.remove(interaction.a)
                        is g0.a_2 -> stateInteractions.remove(interaction.a)
                        else -> return
                    }
                    // The newest remaining entry decides the animation. For example, after adding
                    // an h_2 and then a d_2, removing the d_2 makes the h_2 last again.
                    val last = stateInteractions.lastOrNull()

                    // Nothing launches when the last entry equals the one recorded in f, so
                    // emissions that leave the same last entry do nothing.
                    if (state.f != last) {
                        if (last != null) {
                            // The end value is the c, b or a field of state.b's result, chosen by
                            // the type of last; an unmatched type fades to 0.
                            val rippleAlpha = state.b.invoke()
                            val endAnimation = when (last) {
                                is g0.h_2 -> rippleAlpha.c
                                is g0.d_2 -> rippleAlpha.b
                                is g0.b_2 -> rippleAlpha.a
                                else -> 0.0F
                            }
                            // d_2 and b_2 use a 45 ms tween, and h_2 or any other type uses
                            // i1.f_2.a.
                            val animationSpec = when (last) {
                                is g0.h_2 -> i1.f_2.a
                                is g0.d_2 -> TweenSpec<Float>(durationMillis = 45, easing = a0.f0_2.c)
                                is g0.b_2 -> TweenSpec<Float>(durationMillis = 45, easing = a0.f0_2.c)
                                else -> i1.f_2.a
                            }
                            val fade = RippleFadeLambda(state, endAnimation, animationSpec)
                            // The fade runs in a new coroutine in the extra scope, so emit returns
                            // without waiting for the animation.
                            extra.launch { fade() }
                        } else {
                            // With the list empty the alpha goes to 0, and the spec depends on the
                            // entry recorded before: a 150 ms tween after a b_2, otherwise
                            // i1.f_2.a.
                            val previous = state.f
                            val animationSpec = when (previous) {
                                is g0.h_2 -> i1.f_2.a
                                is g0.d_2 -> i1.f_2.a
                                is g0.b_2 -> TweenSpec<Float>(durationMillis = 150, easing = a0.f0_2.c)
                                else -> i1.f_2.a
                            }
                            val fade = RippleFadeLambda(
                                state,
                                0.0F,
                                animationSpec,
                            )
                            extra.launch { fade() }
                        }
                        // Recording last after the launch makes the next emission compare against
                        // this entry.
                        state.f = last
                    }
                }
            }
            1 -> {
                val collector = target as FlowCollector<Any?>
                val transform = extra as suspend (Any?) -> Any?

                val result = transform(value)
                collector.emit(result)
            }
            2 -> {
                val modelHolder = extra as ModelHolder
                val flags = value as FeatureFlags
                // Emits true only when promoteDashboardWidget is on and the organization manager
                // allows invites; when the flag is off, && skips the canInviteMembers call.
                val result = flags.promoteDashboardWidget &&
                    (modelHolder.second as OrganizationManager).canInviteMembers()
                (target as FlowCollector<Boolean>).emit(result)
            }
            3 -> {
                val event = value as Event
                // The event and source go to the handler, and nothing is emitted downstream.
                val source = extra as EventSource
                (target as EventHandler).handle(source, event)
            }
            4 -> {
                val collector = target as FlowCollector<Boolean>
                val pagerData = value as l0.p_2
                val barHeightPx = extra as n1.e3_2<*>
                // Emits whether the last item in m ends past the bar's top. Example: o = 800, r =
                // 100 and a bar height of 50 give a limit of 650, and an item with s = 600 and t =
                // 60 ends at 660, so true is emitted. An empty list emits false.
                val availableHeightPx = pagerData.o
                val headerHeightPx = pagerData.r
                val capacity = pagerData.m as List<*>
                val lastItem = capacity.lastOrNull() as l0.q_2?
                val barHeight = availableHeightPx - headerHeightPx
                // Both values are packed longs; only their low 32 bits are used.
                val isBeyondClip = lastItem != null &&
                    (lastItem.s.toInt() + lastItem.t.toInt()) > barHeight - (barHeightPx.value as Number).toFloat()
                collector.emit(isBeyondClip)
            }
            5 -> {
                val transform: ReportEntryFactory = extra as DefaultReportEntryFactory
                val collector = target as FlowCollector<ReportsData>
                val data = value as ReportData

                val results = ArrayList<GraphContainerData>()
                // The team entry is added first and only when the team has days, so results can
                // start with a member entry.
                if (data.team.days.isNotEmpty()) {
                    results.add(transform.createEntry(data, GraphScope.TEAM))
                }
                val reportResults = ArrayList<GraphContainerData>()
                for (report in data.members) {
                    val memberData = report.summary
                    val itemResults = ArrayList<DayTimeGraphItem>(memberData.days.size)
                    for (result in memberData.days) {
                        // Days without totals count as 0 duration.
                        itemResults.add(DayTimeGraphItem(result.totals?.duration ?: 0L, result.date))
                    }
                    val duration = memberData.duration
                    val memberDate = memberData.totals
                    val graphData = DayTimeGraphData(itemResults, duration)
                    val member = report.member
                    val memberResult = io.sentry.internal.debugmeta.c_2(member)
                    val activityLevel = memberDate.activity
                    // Stays null when the member's totals carry no activity.
                    val activityLevelResult = if (activityLevel != null) mapActivityLevel(activityLevel) else null
                    val time = androidx.core.view.l_2.q(memberDate.duration)
                    val maxTime = memberDate.maxTime?.label
                    val minTime = memberDate.minTime?.label
                    // The minTime and maxTime labels are null when those totals are absent.
                    val graphDetails = GraphDetails(time, minTime, maxTime)
                    reportResults.add(GraphContainerData(graphData, memberResult, activityLevelResult, graphDetails))
                }
                results.addAll(reportResults)
                // Period and settings pass through unchanged, and results holds the optional team
                // entry followed by members in input order.
                collector.emit(ReportsData(data.period, results, data.settings))
            }
            6 -> {
                val collector = target as FlowCollector<Any?>
                val data = value as ScheduleData
                val mode = extra as MemberSelectionMode
                // Ordinal 0 lists up to three distinct members, ordinals 1 and 2 only the selected member.
                val members = when (mode.ordinal) {
                    // distinct keeps first occurrences, so these are the earliest three distinct
                    // members in items.
                    0 -> data.items.map { it.member }.distinct().take(3).toImmutableList()
                    1, 2 -> {
                        val member = data.member
                        if (member != null) persistentListOf(member) else persistentListOf<ReportMember>()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val size = data.items.size
                val settings = data.settings
                val accessLevel = settings.accessLevel
                // The item count is kept only for access levels other than NONE and MISSING;
                // otherwise null is emitted in its place.
                val count = if (accessLevel != AccessLevel.NONE &&
                    accessLevel != AccessLevel.MISSING
                ) size else null
                collector.emit(
                    VisualData(members, count, settings)
                )
            }
            7 -> {
                val collector = target as FlowCollector<Any?>
                // Apart from the cast, the field value is not used, and the list is rebuilt from
                // the project source on every emission.
                value as FormField2
                val formModel = extra as TimeEntryFormModel
                val timeGroups = formModel.projectSource.projects()
                val projects = ArrayList<MemberProject>()
                for (group in timeGroups) {
                    projects.addAll(group.projects)
                }
                // Projects are flattened in group order and each one is wrapped; duplicates across
                // groups are kept.
                val reportMemberProjectEntities = ArrayList<ReportMemberProject>(projects.size)
                for (project in projects) {
                    reportMemberProjectEntities.add(ReportMemberProject(project))
                }
                collector.emit(reportMemberProjectEntities)
            }
            else -> {
                // Any caseIndex outside 0 to 7 lands here and builds a ReportUiState from the
                // ReportData and the repository.
                val collector = target as FlowCollector<Any?>
                val data = value as ReportData
                val settings = data.settings
                val wrapperDataStatus = data.team
                val repository = extra as ReportRepository
                val model = repository.model
                // The selected member takes precedence. The repository's member is used only when the
                // selection holds null.
                val member = (model.memberSelection as Selection).selected as ReportMember?
                    ?: repository.member
                val activityList = buildReportSummary(data)
                // Status comes from the first member only and is null when there are no members.
                val status = data.members.firstOrNull()?.status
                val graphItems = ArrayList<DayTimeGraphItem>(wrapperDataStatus.days.size)
                for (item in wrapperDataStatus.days) {
                    // Team days map to graph items as in branch 5, with absent totals counting as
                    // 0.
                    graphItems.add(DayTimeGraphItem(item.totals?.duration ?: 0L, item.date))
                }
                val graphData = DayTimeGraphData(graphItems, wrapperDataStatus.duration)
                collector.emit(
                    ReportUiState(
                        settings,
                        member,
                        activityList,
                        status,
                        graphData,
                        data.details,
                    )
                )
            }
        }
    }
}

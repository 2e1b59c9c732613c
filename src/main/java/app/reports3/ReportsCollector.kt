/*
 * Maps a received report into dashboard tab state. collectReportData builds stats cards, a project
 * list and an optional member list, publishes them through a compare-and-set retry loop, then
 * reports emptiness and any internal data error to the view model and stops the load trace when
 * content exists. collectMembers launches location work only when there is something to show.
 */
package app.reports3

import androidx.core.view.l_2
import app.map.ContentState
import app.map.DashboardViewModel
import dashboard.HeaderInfo
import dashboard.HeaderState
import app.map.MemberListItem
import app.map.MembersListState
import dashboard.ProjectItemsConfig
import dashboard.ProjectListState
import dashboard.StatType
import app.map.StatsCard
import app.map.TabContentState
import dashboard.toProjectItems
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.content.LocationSuspendLambda
import mappers.toActivityBadge
import n1.f1_2
import perf.LoadTrace
import app.flow10.ReportData

/**
 * Launches [LocationSuspendLambda] when there is anything to show:
 * a non-empty [list] or a [location].
 */
internal fun collectMembers(
    scope: CoroutineScope,
    list: List<*>,
    location: Vec3?,
    state: f1_2<*>,
) {
    // An empty list with a null location launches nothing; a single item or a location alone is
    // enough.
    if (!list.isEmpty() || location != null) {
        scope.launch(block = LocationSuspendLambda(list, location, state))
    }
}

/**
 * Builds the dashboard stats, projects and members from the received report,
 * stores them in [flow] and reports whether the content is empty.
 */
internal suspend fun collectReportData(
    flow: MutableStateFlow<TabContentState>,
    viewModel: DashboardViewModel,
    config: ProjectItemsConfig,
    data: Pair<ReportData, HeaderInfo>,
) {
    val (report, headerInfo) = data

    // Everything is rebuilt from the freshly read prev on each pass, so if another writer changes
    // the flow before compareAndSet, the loop retries against the new value; copy keeps every
    // other field of prev.
    do {
        val prev = flow.value
        val statsCards = ArrayList<StatsCard>()
        val stats = report.stats
        val messages = report.messages
        val members = report.members

        // A missing today count shows as 0; the card list ends up with two to four entries
        // depending on earned and billed.
        val today = stats.today ?: 0L
        val week = stats.week
        statsCards.add(StatsCard(StatType.TODAY, l_2.q(today)))
        statsCards.add(StatsCard(StatType.WEEKLY, l_2.q(week)))

        stats.earned?.let { m ->
            statsCards.add(StatsCard(StatType.MONEY, m.symbol + m.amount))
        }

        stats.billed?.let { m ->
            statsCards.add(StatsCard(StatType.BILLED, m.symbol + m.amount))
        }

        val header = HeaderState(headerInfo)
        val summary = report.summary
        val projectListState = ProjectListState(
            toProjectItems(report.projects, viewModel::onProjectClicked, config),
            viewModel::onViewAllProjectsClicked,
        )
        // No members gives a null member state, which the emptiness checks below count as empty.
        val membersState = if (members.isEmpty()) {
            null
        } else {
            val memberListItems = members.map { memberReport ->
                val member = memberReport.member
                val time = memberReport.timeSummary.total
                val recent = memberReport.recentActivity
                val projectName = recent?.project?.name
                val taskName = recent?.task?.name
                // Last active text exists only when both the recent activity and its date are
                // present.
                val lastActive = if (recent?.date != null) {
                    viewModel.formatters.timeFormat.format(recent.date)
                } else {
                    null
                }
                val activity = time.activity?.let { toActivityBadge(it) }
                val duration = l_2.q(time.duration)
                MemberListItem(member, projectName, taskName, lastActive, activity, duration, viewModel::onMemberClicked)
            }
            MembersListState(memberListItems, viewModel::onViewAllMembersClicked)
        }
    } while (!flow.compareAndSet(
            prev,
            prev.copy(statsCards, ContentState(summary, projectListState, membersState, messages), header),
        )
    )

    val content = flow.value.content
    // Empty means no project items and no member items: zero projects with a null member state
    // gives true, while one project gives false.
    val isEmpty = content.projects.items.isEmpty() && (content.members?.items?.isEmpty() ?: true)
    viewModel.onContentUpdated(isEmpty, report.messages.hasInternalDataError())

    // The flow is read again, so the trace stops only if it still holds projects or members.
    val current = flow.value.content
    if (!(current.projects.items.isEmpty() && (current.members?.items?.isEmpty() ?: true))) {
        (viewModel.loadTracker as LoadTrace).stop()
    }
}

/*
 * Builds the dashboard screen in Compose. DashboardScreen reads three state values from the view
 * model and passes them to Content, which draws a top bar, an optional Me/Team tab switcher and
 * optional getting-started cards, then the body of whichever tab is selected. Each tab body puts a
 * network error banner above a StateSwitcher, which chooses empty, loading or item content from
 * the tab's data status and whether its lists are empty. toProjectListItems turns weekly project
 * reports into list rows whose money columns depend on the tab, and projectItems adds a capped
 * project list to a lazy list.
 */
package app.map

import activity3.DayTimeGraphData
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.U
import androidx.core.view.q
import app.flow4.NetworkErrorBanners
import cards.GettingStartedPager
import cards.StatsCardRow
import com.bumptech.glide.c
import app.theme.Dimens
import com.norsarix.theme.NorsarixShapes
import com.norsarix.theme.NorsarixTheme
import com.obleza.Norsarix.R
import common.RefreshEffect
import common.ScreenAppearEffect
import common.toActivityViewData
import components.ActionTextButton
import graphs.EmptyWeekGraph
import graphs.Separator
import graphs.WeekActivityGraph
import headers.ListTitle
import headers.TopBar
import kotlin.math.min
import app.reports2.ProjectWeekReport
import app.reports2.ReportMemberProject
import app.items2.SharedInstanceHolder
import app.gridstatus.DataStatusHeaderOptions
import states.StateSwitcher
import states.rememberThemeStateHolder
import tabs.SegmentedTabSwitcher

/**
 * Builds one title per card with map, so titles stay in the same order as cards and each title
 * index matches its card's index in StatsCardRow.
 */
@Composable
fun Cards(
    modifier: Modifier,
    tab: TabId,
    cards: List<StatsCard>,
) {
    StatsCardRow(
        modifier,
        cards.map { card -> determineStatsCardTitle(card.type, tab) },
        cards,
    )
}

/**
 * Only EARNINGS depends on the tab: TEAM gets the spent title and ME gets the earned title. The
 * when covers every StatsCardType, so a new type will not compile until it has a branch here.
 */
@Composable
private fun determineStatsCardTitle(type: StatsCardType, tab: TabId): String =
    when (type) {
        StatsCardType.TODAY -> stringResource(R.string.dashboard_card_today_title)
        StatsCardType.WEEK -> stringResource(R.string.dashboard_card_week_title)
        StatsCardType.EARNINGS -> if (tab == TabId.TEAM) {
            stringResource(R.string.dashboard_card_spent_title)
        } else {
            stringResource(R.string.dashboard_card_earned_title)
        }
        StatsCardType.BILLED -> stringResource(R.string.dashboard_card_billed_title)
    }

@Composable
fun Content(
    modifier: Modifier,
    state: HomeState,
    meState: TabContentState,
    teamState: TabContentState,
) {
    Column(modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.dashboard_screen_title))
        val tabSwitcherState = state.tabs
        val gettingStarted = state.gettingStarted
        // With no tabs the switcher is hidden, but the when below still calls selectedTab(), so a
        // tab body is rendered either way.
        if (tabSwitcherState.tabs.isNotEmpty()) {
            Box(Modifier.fillMaxWidth()) {
                SegmentedTabSwitcher(
                    Modifier
                        .align(Alignment.Center)
                        .width(170.dp)
                        .height(35.dp),
                    tabSwitcherState.tabs.map { tab -> determineTabCaption(tab) },
                    tabSwitcherState.selectedIndex,
                    tabSwitcherState.onModeChange,
                )
            }
        }
        // The getting-started pager and its separator appear only when there is at least one step.
        if (gettingStarted.isNotEmpty()) {
            GettingStarted(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                gettingStarted,
            )
            Separator(thickness = Dimens.hairline)
        }
        // weight(1f) gives the tab body all the height left below the top bar, switcher and
        // getting-started section. The when covers every TabId.
        when (tabSwitcherState.selectedTab()) {
            TabId.ME -> MeTabContent(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                meState,
            )

            TabId.TEAM -> TeamTabContent(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                teamState,
            )
        }
    }
}

@Composable
private fun determineTabCaption(tab: TabId): String =
    when (tab) {
        TabId.ME -> stringResource(R.string.common_selector_tab_me_caption)
        TabId.TEAM -> stringResource(R.string.common_selector_tab_team_caption)
    }

/**
 * By the order of Content's parameters, tabOneState supplies the screen state, tabOneFlow the Me
 * tab and tabTwoFlow the Team tab; their current values are read on each recomposition.
 */
@Composable
internal fun DashboardScreen(
    modifier: Modifier,
    viewModel: DashboardViewModel,
) {
    val state = viewModel.tabOneState.U()
    val meState = viewModel.tabOneFlow.U()
    val teamState = viewModel.tabTwoFlow.U()

    Content(modifier, state.value, meState.value, teamState.value)

    // Both effects are handed view model method references, so appearing and refresh events reach
    // the view model rather than this composable.
    ScreenAppearEffect(viewModel::onScreenAppear)

    RefreshEffect(viewModel::refresh)
}

@Composable
fun GettingStarted(
    modifier: Modifier,
    steps: List<GettingStartedStep>,
) {
    // The pager is given steps.size and calls back with a page index, which indexes steps
    // directly, so pages must stay within 0 until steps.size.
    GettingStartedPager(modifier, steps.size) { page ->
        GettingStartedCard(steps[page])
    }
}

@Composable
fun MeTabContent(
    modifier: Modifier,
    state: TabContentState,
) {
    val content = state.content
    // The Me tab counts as empty when it has no projects; members are not checked, unlike in
    // TeamTabContent.
    val switcherState = rememberThemeStateHolder(content.dataStatus, content.projects.projects.isEmpty())

    Column(modifier) {
        // The banner reads the same dataStatus as the switcher and retries with the same onRefresh
        // callback.
        NetworkErrorBanners.Banner(
            content.dataStatus,
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            false,
            state.onRefresh,
        )
        // The empty-state action and the refresh gesture both call state.onRefresh. Six skeleton
        // rows show while loading, and meTabItems supplies the loaded rows.
        StateSwitcher(
            modifier = modifier,
            options = DataStatusHeaderOptions(PaddingValues(vertical = Dimens.itemSpacing), 1),
            emptyContent = { MeTabEmptyState() },
            skeletonCount = 6,
            loadingContent = { MeTabLoadingState() },
            state = switcherState,
            onEmptyAction = { state.onRefresh() },
            onRefresh = state.onRefresh,
            content = { meTabItems(state) },
        )
    }
}

@Composable
fun MembersListTitle(
    modifier: Modifier,
    showViewAll: Boolean,
    onViewAllClick: () -> Unit,
) {
    ListTitle(
        modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding),
        stringResource(R.string.dashboard_members_list_title),
        if (showViewAll) stringResource(R.string.common_view_all_caption) else null,
        NorsarixTheme.colors.primary,
        onViewAllClick,
    )
}

@Composable
fun PlaceholderThisWeekGraph(modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        // Passing null as the graph data draws the empty placeholder graph.
        EmptyWeekGraph(
            Modifier
                .fillMaxWidth()
                .padding(top = Dimens.itemSpacing),
            null,
        )
    }
}

@Composable
fun ProjectListTitle(
    modifier: Modifier = Modifier,
    showViewAll: Boolean,
    onViewAllClick: () -> Unit,
) {
    ListTitle(
        modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding),
        stringResource(R.string.dashboard_project_list_title),
        if (showViewAll) stringResource(R.string.common_view_all_caption) else null,
        NorsarixTheme.colors.primary,
        onViewAllClick,
    )
}

@Composable
fun ProjectsList(
    modifier: Modifier,
    state: ProjectListState,
) {
    val projects = state.projects
    Column(modifier.fillMaxWidth()) {
        // The link appears only when there are more than three projects, matching the three rows
        // shown below. With 5 projects, 3 rows are shown and the link is visible; with exactly 3,
        // all rows are shown and there is no link.
        ProjectListTitle(
            showViewAll = projects.size > 3,
            onViewAllClick = state.onViewAllClicked,
        )
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = Dimens.screenPadding)
        ) {
            // Only the first three projects are shown; the rest are behind "view all"
            projects.forEachIndexed { index, item ->
                if (index < 3) {
                    // A separator goes before every shown row except the first, so n rows get n -
                    // 1 separators.
                    if (index > 0) {
                        Separator(Modifier.height(Dimens.hairline))
                    }
                    // The time is read into a local so the trailing lambda shows this row's value.
                    val time = item.time
                    SharedInstanceHolder.Item(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimens.rowPadding)
                            .padding(end = Dimens.itemSpacing),
                        project = item.project,
                        subtitle = null,
                        activity = item.activity,
                        trailingContent = { Text(text = time) },
                    )
                }
            }
        }
    }
}

@Composable
fun TeamTabContent(
    modifier: Modifier,
    state: TabContentState,
) {
    val content = state.content
    // The Team tab is empty only when both projects and members are empty, and null members counts
    // as empty. For example, no projects but two members still shows content.
    val isEmpty = content.projects.projects.isEmpty() && content.members?.members.isNullOrEmpty()
    val switcherState = rememberThemeStateHolder(content.dataStatus, isEmpty)

    Column(modifier) {
        NetworkErrorBanners.Banner(
            content.dataStatus,
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            false,
            state.onRefresh,
        )
        StateSwitcher(
            modifier = modifier,
            options = DataStatusHeaderOptions(PaddingValues(vertical = Dimens.itemSpacing), 1),
            emptyContent = { TeamTabEmptyState() },
            skeletonCount = 6,
            loadingContent = { TeamTabLoadingState() },
            state = switcherState,
            onEmptyAction = { state.onRefresh() },
            onRefresh = state.onRefresh,
            content = { teamTabItems(state) },
        )
    }
}

@Composable
fun ThisWeekGraph(
    modifier: Modifier,
    graphData: DayTimeGraphData,
) {
    Column(modifier.fillMaxWidth()) {
        val title = stringResource(R.string.dashboard_this_week_title)
        c(Modifier, title, null)
        // The graph has a fixed height of 180dp, with item spacing above it that separates it from
        // the title.
        WeekActivityGraph(
            Modifier
                .fillMaxWidth()
                .height(180.dp)
                .padding(top = Dimens.itemSpacing),
            graphData,
        )
    }
}

@Composable
fun WidgetPromoCard(
    modifier: Modifier,
    title: String,
    message: String,
    onCloseClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // Clip and border use the same shape, so the border follows the clipped corners. The padding
    // is applied after the border, so it sits inside it.
    val shape = NorsarixShapes.card
    Column(
        modifier
            .clip(shape)
            .border(Dimens.hairline, NorsarixTheme.colors.outline, shape)
            .padding(horizontal = 15.dp)
            .padding(top = 15.dp)
    ) {
        // SpaceBetween puts the info icon at the start and the close button at the end, with the
        // title between them.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_info),
                "thumbnail_info",
                Modifier.size(20.dp),
                NorsarixTheme.colors.icon,
            )
            Text(title, style = NorsarixTheme.typography.subtitle)
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(20.dp),
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(
            message,
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            color = NorsarixTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
            style = NorsarixTheme.typography.body,
        )
        // The action button is aligned to the end of the column, below the message.
        ActionTextButton(
            modifier = Modifier.align(Alignment.End),
            onClick = onActionClick,
        ) {
            Text(stringResource(R.string.dashboard_widget_promo_action))
        }
    }
}

/**
 * Produces one item per report, in the same order. The first money value is earned on the ME tab
 * and spent on TEAM; the second is earned on TEAM and null on ME. Example: earned "$100" and spent
 * "$40" give ("$100", null) on ME and ("$40", "$100") on TEAM. A missing earned or spent value
 * passes through as null.
 */
fun toProjectListItems(
    reports: List<ProjectWeekReport>,
    onClick: (ReportMemberProject) -> Unit,
    tab: TabId,
): List<ProjectListItem> = reports.map { report ->
    val summary = report.week.summary
    val earned = summary.earned?.formatted
    val spent = summary.spent?.formatted
    ProjectListItem(
        report.project,
        summary.activityLevel?.let { toActivityViewData(it) },
        q(report.week.summary.duration),
        if (tab == TabId.ME) earned else spent,
        if (tab == TabId.TEAM) earned else null,
        onClick,
    )
}

fun LazyListScope.projectItems(
    state: ProjectListState,
    maxItems: Int,
) {
    // The title row is always added. Its view-all link shows only when the project count exceeds
    // maxItems.
    item {
        ProjectListTitle(
            showViewAll = state.projects.size > maxItems,
            onViewAllClick = state.onViewAllClicked,
        )
    }
    // Capping with min keeps the index within the list. With maxItems 3 and 2 projects, count is 2
    // and both rows are shown.
    val count = min(state.projects.size, maxItems)
    items(count) { index ->
        val item = state.projects[index]
        SharedInstanceHolder.Item(
            modifier = Modifier.fillMaxWidth(),
            project = item.project,
            subtitle = null,
            activity = item.activity,
            trailingContent = { Text(text = item.time) },
        )
        // Unlike ProjectsList, the separator goes after each row except the last shown one, so
        // count rows get count - 1 separators.
        if (index < count - 1) {
            Separator(Modifier.height(Dimens.hairline))
        }
    }
}

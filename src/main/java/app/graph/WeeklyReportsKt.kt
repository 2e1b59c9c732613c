/*
 * Renders a weekly report screen built on a calendar scaffold. WeeklyReportsScreen collects the
 * view model's state and tab content and shows a loading screen until a week is selected. Once one
 * is, it hands both to CalendarScaffoldContent, which builds the calendar configuration from
 * optional date constraints and fills the scaffold's header, calendar and content slots. Content
 * stacks the tab switcher, error banner, week selector and the selected tab's list, and graphItems
 * turns report items into rows. State flows down through CalendarScreenState, and user actions
 * flow back up through its callbacks.
 */
package app.graph

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow4.NetworkErrorBanners
import app.calendar.CalendarConfig
import app.calendar.CalendarContainer
import calendar.CalendarScaffold
import app.calendar.CalendarScrollState
import app.calendar.MonthCalendarState
import app.calendar.defaultCalendarRange
import app.calendar.rememberCalendarScaffoldState
import app.calendar.rememberSelectableDates
import app.chart.GraphData
import app.chart.GraphLegend
import app.chartviews.GraphChart
import app.dates.toLocalDate
import app.effects.RefreshEffect
import app.effects.ScreenAppearEffect
import app.images.ImageSource
import app.loading.LoadingScreen
import app.statuslist.ListContentPadding
import app.statuslist.StatusLazyColumn
import app.statuslist.rememberStatusListState
import tabs.SegmentedTabSwitcher
import app.texts.SummaryTexts
import app.theme.Dimens
import app.weekpicker.WeekSelector
import com.obleza.Norsarix.R
import java.time.DayOfWeek
import java.time.YearMonth

@Composable
fun BottomContent(
	calendarState: MonthCalendarState,
	scrollState: CalendarScrollState,
	state: CalendarScreenState
) {
	// Wrapping the callback lets the long-running effect below call the latest onMonthChange
	// without restarting when the callback instance changes.
	val onMonthChange = rememberUpdatedState(state.onMonthChange)
	// One state object is passed to both the observer effect and MonthCalendar, so both work with
	// the same month value; it starts as null.
	val visibleMonth = remember { mutableStateOf<YearMonth?>(null) }
	val lifecycleOwner = LocalLifecycleOwner.current
	// Observation restarts whenever the calendar state, lifecycle owner or scroll state instance
	// changes.
	LaunchedEffect(calendarState, lifecycleOwner, scrollState) {
		observeVisibleMonth(visibleMonth, scrollState, lifecycleOwner, calendarState, onMonthChange)
	}
	CalendarContainer(modifier = Modifier.fillMaxWidth(), state = calendarState) {
		MonthCalendar(calendarState, state, visibleMonth)
	}
}

@Composable
fun CalendarScaffoldContent(
	modifier: Modifier,
	state: CalendarScreenState,
	tabContent: TabContent?
) {
	val calendarState = rememberCalendarScaffoldState { start, end -> state.onDateRangeSelected(start, end) }
	// The week selector is shown only once tab content exists and has finished loading.
	val showWeekSelector = tabContent != null && !tabContent.dataStatus.isLoading
	val weekSelectorState = state.weekSelectorState
	val calendarConstraints = state.calendarConstraints
	// This re-runs the scroll each time the selected week changes, so the calendar follows the
	// week selector.
	LaunchedEffect(weekSelectorState.selectedWeek, calendarState) {
		calendarState.scrollToSelectedWeek(state)
	}
	// Months outside the constraints fall back to the default calendar range
	val calendarConfig = remember(calendarConstraints) {
		// A min date is converted to a LocalDate and reduced to its month, so a date in the middle
		// of a month makes that whole month the first one shown.
		val startMonth = calendarConstraints?.minDate?.let { YearMonth.from(it.toLocalDate()) }
			?: defaultCalendarRange.startMonth
		val endMonth = calendarConstraints?.maxDate?.let { YearMonth.from(it.toLocalDate()) }
			?: defaultCalendarRange.endMonth
		// Monday is used when there are no constraints or they give no first day.
		val firstDayOfWeek = calendarConstraints?.firstDayOfWeek ?: DayOfWeek.MONDAY
		CalendarConfig(firstDayOfWeek, startMonth, endMonth, 6)
	}
	CalendarScaffold(
		modifier,
		calendarState,
		calendarConfig,
		rememberSelectableDates(calendarConstraints?.minDate, calendarConstraints?.maxDate),
		state.selectedRange,
		header = { WeekHeader(state, showWeekSelector, calendarState) },
		calendar = { CalendarPanel(calendarState, state) },
		content = { Content(modifier, state, tabContent) }
	)
}

@Composable
fun Content(
	modifier: Modifier,
	state: CalendarScreenState,
	tabContent: TabContent?
) {
	// This is computed from the same inputs as in CalendarScaffoldContent, so the header and the
	// content agree on whether the week selector is visible.
	val showWeekSelector = tabContent != null && !tabContent.dataStatus.isLoading
	Column(modifier = modifier.fillMaxSize()) {
		val tabSelectorState = state.tabSelectorState
		val onRetry = state.onRetry
		// Captions are mapped in tab order, so selectedIndex refers to the same position in the
		// switcher.
		if (tabSelectorState.tabs.isNotEmpty()) {
			Box(modifier = Modifier.fillMaxWidth()) {
				SegmentedTabSwitcher(
					Modifier.align(Alignment.Center).width(170.dp).height(35.dp),
					tabSelectorState.tabs.map { determineTabCaption(it) },
					tabSelectorState.selectedIndex,
					tabSelectorState.onModeChange
				)
			}
		}
		val status = tabContent?.dataStatus
		// The banner is given any status that exists; it is left out only when there is no tab
		// content yet.
		if (status != null) {
			NetworkErrorBanners.Banner(status, Modifier.fillMaxWidth().padding(top = 10.dp), false, onRetry)
		}
		if (showWeekSelector) {
			WeekSelector(Modifier.fillMaxWidth().padding(top = Dimens.mediumSpacing), state.weekSelectorState)
		}
		if (tabContent != null) {
			// Weight makes the list take whatever height remains in the column after the controls
			// above it.
			SelectedTabContent(Modifier.weight(1.0f), tabContent, onRetry)
		}
	}
}

@Composable
private fun determineTabCaption(tab: ReportTab): String = when (tab) {
	ReportTab.ME -> stringResource(R.string.common_selector_tab_me_caption)
	ReportTab.TEAM -> stringResource(R.string.common_selector_tab_team_caption)
}

@Composable
fun GraphItem(
	modifier: Modifier,
	graphData: GraphData,
	title: String,
	image: ImageSource,
	legend: GraphLegend,
	summary: GraphSummary,
	onClick: (() -> Unit)?
) {
	Column(modifier = modifier.padding(top = Dimens.semiSmallSpacing, bottom = Dimens.mediumSpacing)) {
		Row(
			modifier = (onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier)
				.padding(horizontal = Dimens.mediumSpacing, vertical = Dimens.semiSmallSpacing)
				.fillMaxWidth()
				.wrapContentHeight()
		) {
			// Giving the header weight 1 pushes the summary to the end of the row.
			ConstraintLayout(modifier = Modifier.weight(1.0f).align(Alignment.CenterVertically)) {
				GraphItemHeader(legend, title, image)
			}
			SummaryTexts.SummaryText(
				Modifier.align(Alignment.CenterVertically).padding(start = Dimens.semiSmallSpacing),
				summary.label,
				summary.caption,
				summary.value,
				onClick != null
			)
		}
		GraphChart(
			Modifier.fillMaxWidth()
				.height(180.dp)
				.padding(bottom = Dimens.semiSmallSpacing)
				.padding(horizontal = Dimens.mediumSpacing),
			graphData
		)
	}
}

@Composable
fun SelectedTabContent(
	modifier: Modifier,
	tabContent: TabContent,
	onRetry: () -> Unit
) {
	// The list state is built from the load status and whether there are any items.
	// StatusLazyColumn uses it to choose between six placeholders, the empty view and the report
	// rows.
	val listState = rememberStatusListState(tabContent.dataStatus, tabContent.content.isEmpty())
	StatusLazyColumn(
		modifier = modifier.fillMaxSize(),
		contentPadding = ListContentPadding(PaddingValues(top = Dimens.semiSmallSpacing), 1),
		placeholderItem = { GraphItemPlaceholder() },
		placeholderCount = 6,
		emptyContent = { EmptyGraphList() },
		state = listState,
		onRefresh = { tabContent.refresh() },
		onRetry = onRetry,
		content = { graphItems(tabContent.content) }
	)
}

@Composable
internal fun WeeklyReportsScreen(
	modifier: Modifier,
	viewModel: WeeklyReportsViewModel
) {
	val state by viewModel.state.collectAsStateWithLifecycle()
	// This stays null until the flow's first emission, so Content renders without a tab list until
	// then.
	val selectedTab = remember { mutableStateOf<TabContent?>(null) }
	// Collection is keyed on the flow instance, so a new flow cancels the old collector and starts
	// a new one.
	LaunchedEffect(viewModel.tabContent) {
		viewModel.tabContent.collect { selectedTab.value = it }
	}
	val weekSelectorState = state.weekSelectorState
	// Both checks are needed: for example, a selectedIndex of -1 or an empty weeks list shows
	// LoadingScreen instead of the calendar.
	if (weekSelectorState.selectedIndex >= 0 && weekSelectorState.weeks.isNotEmpty()) {
		CalendarScaffoldContent(modifier, state, selectedTab.value)
	} else {
		LoadingScreen(modifier)
	}
	// These effects are registered in both branches, so appearance and refresh handling run even
	// while the loading screen is shown.
	ScreenAppearEffect(viewModel::onScreenAppear)
	RefreshEffect(viewModel::refresh)
}

fun LazyListScope.graphItems(items: List<WeeklyReportItem>) {
	// No key is supplied, so rows are identified by their position in the list.
	items(items) { item ->
		WeeklyReportRow(item)
	}
}

/*
 * Renders the TnA report screen: a calendar with a period header, a per-month bottom bar, and an
 * inner report list, wrapped in a sheet layout. TnAReportScreen reads the view model's state and
 * collects its report data flow into local state, then hands both down through Content,
 * CalendarScaffoldContent and InternalContent. User actions flow back through callbacks held on
 * the state: range and date selection, tab changes and retry. The list's end callback pages
 * through data.loadMore. reportSections turns a ReportSectionList into lazy list items of optional
 * header, rows and footer per section.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.l_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.calendar.Calendar
import app.ui.calendar.CalendarBar
import app.ui.calendar.CalendarConfig
import app.ui.calendar.CalendarMonth
import app.ui.calendar.CalendarSelection
import app.ui.calendar.DefaultCalendarRange
import app.ui.calendar.rememberCalendarState
import app.ui.calendar.rememberSelectableDates
import app.ui.common.LoadingContent
import app.ui.common.OnRefresh
import app.ui.common.OnScreenAppear
import app.ui.common.sheetLayout
import app.ui.list.ListPadding
import app.ui.list.ReportList
import app.ui.list.rememberReportListState
import app.ui.period.PeriodSelector
import app.ui.row.ListRow
import app.ui.selector.SelectorChip
import app.ui.status.StatusBanner
import app.ui.summary.SummaryFooter
import app.ui.tabs.TabSelector
import app.theme.Dimens
import com.bumptech.glide.c_2
import com.obleza.Norsarix.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun TnAReportScreen(modifier: Modifier, viewModel: TnAReportViewModel) {
    val uiState by l_2.U(viewModel.state)
    // Null until the flow first emits, so everything below must cope with missing data.
    var reportData by remember { mutableStateOf<TnAReportData?>(null) }
    // Keyed on the flow object, so collection restarts if the view model exposes a different flow,
    // and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.reportData) {
        viewModel.reportData.collect { reportData = it }
    }
    val periods = uiState.periods
    // The report can only be shown once a period is available and selected
    if (periods.selectedIndex >= 0 && periods.items.isNotEmpty()) {
        Content(modifier, uiState, reportData)
    } else {
        LoadingContent(modifier.fillMaxSize())
    }
    // Both hooks are called outside the if/else, so they are set up while the loading placeholder
    // is showing as well.
    OnScreenAppear(viewModel::onScreenAppear)
    OnRefresh(viewModel::refresh)
}

@Composable
private fun Content(modifier: Modifier, state: TnAReportState, data: TnAReportData?) {
    val sheet = state.sheet
    // The sheet counts as visible only when it exists and reports itself visible; the safe calls
    // make visibility changes a no-op while there is no sheet.
    sheetLayout.y(
        sheet != null && sheet.isVisible(),
        onVisibleChange = { visible -> sheet?.onVisibleChange(visible) },
        sheetContent = { sheet?.let { ReportSheetContent(it) } },
    ) {
        CalendarScaffoldContent(modifier, state, data)
    }
}

@Composable
private fun CalendarScaffoldContent(modifier: Modifier, state: TnAReportState, data: TnAReportData?) {
    val calendarState = rememberCalendarState(onRangeSelected = { start, end -> state.onRangeSelected(start, end) })
    // The same check is repeated in InternalContent, so the header and the inner content hide the
    // period selector under the same rule.
    val showPeriodSelector = data != null && !data.status.isLoading
    val periods = state.periods
    val calendarRange = state.calendarRange
    // Runs again whenever the selected period or the calendar state instance changes, keeping the
    // visible months in step with the chosen period.
    LaunchedEffect(periods.selectedPeriod, calendarState) {
        calendarState.scrollToPeriod(state.periods.selectedPeriod)
    }
    // Rebuilt only when the range changes. Each bound falls back on its own: a range with a start
    // but a null end takes its first month from the start and its last from
    // DefaultCalendarRange.endMonth. The week starts on Monday when there is no range or no first
    // day set.
    val calendarConfig = remember(calendarRange) {
        val startMonth = calendarRange?.start?.let { YearMonth.from(l_2.n0(it)) }
            ?: DefaultCalendarRange.startMonth
        val endMonth = calendarRange?.end?.let { YearMonth.from(l_2.n0(it)) }
            ?: DefaultCalendarRange.endMonth
        val firstDayOfWeek = calendarRange?.firstDayOfWeek ?: DayOfWeek.MONDAY
        CalendarConfig(firstDayOfWeek, startMonth, endMonth)
    }
    // Selectable days use the same range ends as the visible months; either end may be null.
    val selectableDates = rememberSelectableDates(calendarRange?.start, calendarRange?.end)
    Calendar(
        modifier.fillMaxSize(),
        calendarState,
        calendarConfig,
        selectableDates,
        state.highlightedDates,
        { ReportCalendarHeader(state, showPeriodSelector, calendarState) },
        { month -> BottomContent(month, calendarState, state) },
        { InternalContent(Modifier, state, data) },
    )
}

@Composable
private fun BottomContent(month: CalendarMonth, calendarSelection: CalendarSelection, state: TnAReportState) {
    // Lets the long-running collector below always call the latest handler without restarting the
    // effect when the state object changes.
    val onDateSelected by rememberUpdatedState(state.onDateSelected)
    var selectedDate by remember { mutableStateOf<LocalDate?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts for a new month, lifecycle owner or selection source. The flow is collected only
    // while the lifecycle is at least STARTED and is collected again after each restart.
    LaunchedEffect(month, lifecycleOwner, calendarSelection) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            calendarSelection.selectedDate(month).collect { date ->
                selectedDate = date
                onDateSelected(date)
            }
        }
    }
    CalendarBar(Modifier.fillMaxWidth(), month) {
        DaySummary(month, state, selectedDate)
    }
}

@Composable
private fun InternalContent(modifier: Modifier, state: TnAReportState, data: TnAReportData?) {
    val showPeriodSelector = data != null && !data.status.isLoading
    Column(modifier.fillMaxSize()) {
        val tabs = state.tabs
        // With no tabs the selector is omitted entirely; otherwise it sits centred at a fixed 170
        // by 35 dp.
        if (tabs.items.isNotEmpty()) {
            Box(Modifier.fillMaxWidth()) {
                TabSelector(
                    Modifier.align(Alignment.Center).width(170.dp).height(35.dp),
                    tabs.items.map { determineTabCaption(it) },
                    tabs.selectedIndex,
                    tabs.onSelect,
                )
            }
        }
        // Null whenever data is null, so the banner needs report data to appear.
        val status = data?.status
        if (status != null) {
            StatusBanner.Content(status, Modifier.fillMaxWidth().padding(top = 10.dp), false, state.onRetry)
        }
        if (showPeriodSelector) {
            PeriodSelector(Modifier.fillMaxWidth().padding(top = Dimens.itemSpacing), state.periods)
        }
        if (data != null) {
            // weight(1f) gives the list whatever height is left in the Column after the tabs,
            // banner and period selector.
            SelectedTabContent(Modifier.weight(1f), state, data)
        }
    }
}

@Composable
private fun SelectedTabContent(modifier: Modifier, state: TnAReportState, data: TnAReportData) {
    val listState = rememberReportListState(data.status, data.content.sections.isEmpty())
    // Item details are shown only on the ME tab.
    val isMeTab = state.tabs.selectedTab == ReportTab.ME
    ReportList(
        modifier = modifier.fillMaxSize(),
        contentPadding = ListPadding(PaddingValues(top = Dimens.contentTopPadding), 1),
        placeholderItem = { SectionItemPlaceholder() },
        placeholderCount = 6,
        emptyContent = { EmptyReport() },
        listState = listState,
        onEndReached = { data.loadMore() },
        onRetry = state.onRetry,
    ) {
        reportSections(data.content, state.showSectionHeaders, isMeTab)
    }
}

@Composable
internal fun GroupingSelector(modifier: Modifier, model: GroupingSelectorModel) {
    // The chip shows only the caption from the caption and hint pair.
    SelectorChip(
        modifier,
        stringResource(R.string.reports_tna_grouping_prefix),
        determineGroupingText(model.grouping).first,
        model.onClick,
    )
}

@Composable
private fun determineTabCaption(tab: ReportTab): String = when (tab) {
    ReportTab.ME -> stringResource(R.string.common_selector_tab_me_caption)
    ReportTab.TEAM -> stringResource(R.string.common_selector_tab_team_caption)
}

/** Returns the caption and the hint of the given grouping. */
@Composable
private fun determineGroupingText(grouping: TnAGrouping): Pair<String, String> = when (grouping) {
    TnAGrouping.DAY -> Pair(
        stringResource(R.string.common_grouping_day_caption),
        stringResource(R.string.common_grouping_day_hint),
    )
    TnAGrouping.MEMBER -> Pair(
        stringResource(R.string.common_grouping_member_caption),
        stringResource(R.string.common_grouping_member_hint),
    )
    TnAGrouping.PROJECT -> Pair(
        stringResource(R.string.common_grouping_project_caption),
        stringResource(R.string.common_grouping_project_hint),
    )
}

/**
 * For each section this emits an optional header, one row per item, and always a footer. For
 * example, a section with a header and three items under showHeaders gives five list entries; with
 * showHeaders false it gives four.
 */
internal fun LazyListScope.reportSections(content: ReportSectionList, showHeaders: Boolean, showDetails: Boolean) {
    for (section in content.sections) {
        val actions = content.actions
        // Built per section so a click reports the item together with the section it belongs to.
        val onItemClick: (SectionItemModel) -> Unit = { item -> actions.onItemClick(section, item) }
        if (showHeaders && section.header != null) {
            item(contentType = "header") {
                // The header is read again inside the lazy item, so it is null-checked a second
                // time here.
                section.header?.let { SectionHeader(Modifier, it) }
            }
        }
        itemsIndexed(section.items) { index, item ->
            SectionItem(item = item, index = index, showDetails = showDetails, onClick = onItemClick)
        }
        // Emitted for every section, including sections whose header is hidden.
        item(contentType = "footer") {
            SectionFooter(Modifier, section.footer, content.actions.onFooterClick)
        }
    }
}

@Composable
private fun SectionHeader(modifier: Modifier, header: SectionHeaderModel) {
    // A missing header color becomes Color.Unspecified.
    ListRow.Content(
        modifier,
        header.title,
        subtitle = header.subtitle,
        detail = header.detail,
        color = header.color ?: Color.Unspecified,
    )
}

@Composable
private fun SectionItem(
    modifier: Modifier = Modifier,
    item: SectionItemModel,
    index: Int,
    showDetails: Boolean,
    onClick: ((SectionItemModel) -> Unit)?,
) {
    // Every item but the first one is separated from the previous one
    if (index > 0) {
        // Indented by the same itemSpacing that the row uses as its start padding.
        Divider(thickness = Dimens.dividerThickness, startIndent = Dimens.itemSpacing)
    }
    // clickable is added before the padding, so the whole padded row takes the click; with no
    // handler the row is not clickable.
    val rowModifier = modifier.fillMaxWidth().let { base ->
        onClick?.let { click -> base.clickable { click(item) } } ?: base
    }
    ListRow.Content(
        rowModifier.padding(vertical = Dimens.itemSpacing).padding(start = Dimens.itemSpacing),
        item.title,
        subtitle = item.subtitle,
        detail = item.detail,
        color = item.color,
        flag = item.flag,
        badge = item.badge,
        leadingContent = { SectionItemLeading(item) },
        trailingContent = { SectionItemTrailing(item, showDetails) },
    )
}

@Composable
private fun SectionFooter(
    modifier: Modifier,
    footer: SectionFooterModel,
    onClick: ((SectionFooterModel) -> Unit)?,
) {
    // Each count also sets its highlight flag below: a count of zero passes false and a count of
    // one or more passes true.
    val noteCount = footer.noteCount
    val todoCount = footer.todoCount
    // Keyed on the footer and the handler, so the same lambda is reused across recompositions.
    // It is null when no handler is given, and that null is passed on to the footer.
    val onFooterClick = remember(footer, onClick) { onClick?.let { click -> { click(footer) } } }
    SummaryFooter(
        modifier,
        stringResource(R.string.reports_tna_section_summary_title),
        footer.time,
        footer.activity,
        c_2.m(R.plurals.reports_tna_has_todos_text, R.string.reports_tna_no_todos_text, todoCount),
        c_2.m(R.plurals.reports_tna_has_notes_text, R.string.reports_tna_no_notes_text, noteCount),
        todoCount > 0,
        noteCount > 0,
        onFooterClick,
    )
}

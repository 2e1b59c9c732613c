/*
 * Backs a weekly report details screen: one state flow holds the week list, the calendar range and
 * the callbacks the UI invokes, and close and error signals go out through an event channel. At
 * creation a coroutine takes the first report from dataFlow, builds the padded week list and
 * calendar range, and writes them into that state. Calendar months come from a lazily started
 * deferred that loads the record for the saved member id and produces a per-month item flow.
 * Picking a week in the calendar or finishing a scroll updates the selected index and then asks
 * the navigator to open that week's report.
 */
package com.obleza.android.report.weekly.details.view

import analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import calendar.CalendarDataSource
import calendar.CalendarItems
import calendar.CalendarSelection
import calendarstate.CalendarRange
import com.obleza.android.shared.utils.BaseViewModel
import dates.toDayOfWeek
import dateutils.isSame
import dateutils.toDate
import eventchannel.EventChannel
import eventchannel.EventChannelFactory
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.CalendarSelector
import navigation.ReportNavigator
import report.ReportKind
import report.WeeklyRange
import reportevents.ReportEvent
import repository.ReportFlowProvider
import repository.ReportRepository
import screens.ScreenType
import session.SessionService
import state.ReportState
import util.buildWeekItems
import util.toDayNumber
import weekpager.WeekListState

/** Provides the week range, loads the report once and exposes the scrollable weeks. */
internal class WeeklyReportDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val reportRepository: ReportRepository,
    private val navigator: ReportNavigator,
    private val calendarSelector: CalendarSelector,
    private val sessionService: SessionService,
    private val reportFlowProvider: ReportFlowProvider,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {
    val events: EventChannel<ReportEvent> = EventChannelFactory.create(this)

    override val analyticsScreen: ScreenType
        get() = ScreenType.WeeklyReport

    /**
     * Must be assigned by the creator right after construction; loadWeeks takes only its first
     * emission, so later emissions do not rebuild the week list.
     */
    lateinit var dataFlow: Flow<ReportNavigator.Result>

    /**
     * Passed to buildWeekItems and added to the report's weekIndex, so with 3 a report weekIndex
     * of 0 selects list index 3.
     */
    private val visibleWeekCount = 3

    // Started only when the calendar first asks for its data.
    private val activityCalendarDataFlow = viewModelScope.async(start = CoroutineStart.LAZY) {
        // A missing member id yields an empty flow, so the await in calendarDataLoader still
        // completes and no month gets items.
        val memberId = savedStateHandle.get<Long>("member_id") ?: return@async emptyFlow()
        val owner = reportRepository.load(memberId)
        // A null owner also falls back to an empty flow; otherwise the provider's flow lives in
        // viewModelScope.
        owner?.let { reportFlowProvider.create(ReportFlowProvider.Params(it, viewModelScope)) } ?: emptyFlow()
    }

    /**
     * Every month request awaits the same deferred, so the repository load runs once;
     * collectLatest resends the requested month on each new map, and a month absent from the map
     * is sent as CalendarItems.Empty.
     */
    private val calendarDataLoader = CalendarDataSource { producer, month ->
        val activityFlow = activityCalendarDataFlow.await()
        activityFlow.collectLatest { itemsByMonth ->
            producer.send(itemsByMonth[month] ?: CalendarItems.Empty)
        }
    }

    /**
     * Callbacks are wired by function reference here; the week list stays empty until loadWeeks
     * replaces it.
     */
    private val uiState = MutableStateFlow(
        ReportState(
            WeekListState.Empty.copy(
                onItemClick = ::onWeekItemClicked,
                onScrollingEnd = ::onScrollingEnd,
            ),
            emptyList(),
            null,
            calendarDataLoader,
            null,
            ::onCalendarDataPreload,
            ::onOpenReportError,
            ::onCalendarOpen,
            ::onCalendarWeekSelected,
            ReportKind.WEEKLY,
            ::onClose,
        ),
    )

    val state: StateFlow<ReportState> = uiState.asStateFlow()

    init {
        // Dispatched, not immediate, so the creator assigns dataFlow before loadWeeks reads it.
        viewModelScope.launch(Dispatchers.Main) { loadWeeks() }
    }

    private suspend fun loadWeeks() {
        val report = dataFlow.first().report
        val weeks = buildWeekItems(
            report.start,
            report.end,
            toDayNumber(report.startDay),
            toDayNumber(report.endDay),
            report.firstDayOfWeek,
            visibleWeekCount,
        )
        uiState.update { current ->
            // The week list is padded with visibleWeekCount leading weeks.
            val weekList = current.weekList.copy(
                weeks = weeks,
                selectedIndex = report.weekIndex + visibleWeekCount,
            )
            // The calendar range starts at the first padded week rather than at report.start, so
            // the calendar also covers the leading weeks.
            val firstWeekStart = weeks.first().start
            // With no session or preferences this is null, and CalendarRange receives null as its
            // week start.
            val weekStart = sessionService.currentSession()?.preferences()?.let { toDayOfWeek(it.weekStart) }
            current.copy(
                weekList = weekList,
                calendarRange = CalendarRange(firstWeekStart, report.end, weekStart),
            )
        }
    }

    /**
     * Both saved values are parsed as ISO dates and converted to Date for WeeklyRange.
     */
    fun weekRange(): WeeklyRange {
        val start = LocalDate.parse(savedStateHandle.get<String>("week_start"), DateTimeFormatter.ISO_DATE)
        val end = LocalDate.parse(savedStateHandle.get<String>("week_end"), DateTimeFormatter.ISO_DATE)
        return WeeklyRange(start.toDate(), end.toDate())
    }

    private fun onOpenReportError() {
        // trySend does not suspend, so this can run from a plain UI callback.
        events.trySend(ReportEvent.OpenError)
    }

    /**
     * Selects the week first so the list reflects it, then opens that week's report; index must
     * lie within weeks.
     */
    fun onScrollingEnd(index: Int) {
        onWeekItemClicked(index)
        val week = uiState.value.weekList.weeks[index]
        val range = WeeklyRange(week.start, week.end)
        navigator.openWeekReport(range)
    }

    fun onWeekItemClicked(index: Int) {
        uiState.update { it.copy(weekList = it.weekList.copy(selectedIndex = index)) }
    }

    private fun onCalendarOpen() {
        analyticsTracker.trackScreen(ScreenType.Calendar)
    }

    private fun onClose() {
        events.trySend(ReportEvent.Close)
    }

    private suspend fun onCalendarDataPreload(selection: CalendarSelection): Flow<Nothing> {
        val owner = uiState.value.owner
        val range = weekRange()
        // Only the selection is forwarded; the returned empty flow means preloading emits nothing.
        calendarSelector.select(selection)
        return emptyFlow()
    }

    /**
     * A week matches only if both start and end agree under isSame; no match gives -1 and is
     * ignored, while a match takes the same select-and-navigate path as a finished scroll.
     */
    private fun onCalendarWeekSelected(start: Date, end: Date) {
        val index = uiState.value.weekList.weeks.indexOfFirst {
            it.start.isSame(start) && it.end.isSame(end)
        }
        if (index >= 0) {
            onScrollingEnd(index)
        }
    }
}

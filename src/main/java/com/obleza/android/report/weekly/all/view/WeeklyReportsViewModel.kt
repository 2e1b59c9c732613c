/*
 * Drives a weekly reports screen by building a WeeklyReportsState whose callbacks point back at
 * this view model, so the UI reports clicks, week changes and month changes through that state.
 * Week selection is written into mutableState, and clicking a week also logs and publishes a
 * ScheduleEntry for the selected range. ME and TEAM reports each come from a shared state creator
 * that asks the repository to load, and switchReportType swaps which one currentState and
 * currentAction expose. Calendar months come from a lazily started calendar use case. Navigation
 * leaves as ViewEvents on a private channel.
 */
package com.obleza.android.report.weekly.all.view

import analytics.AnalyticsManager
import androidx.lifecycle.viewModelScope
import calendar.CalendarUseCase
import calendardata.CalendarDataLoader
import calendardata.CalendarMonth
import com.obleza.android.shared.utils.BaseViewModel
import com.obleza.android.shared.utils.SharedFlowPair
import eventchannel.EventChannel
import eventchannel.eventChannel
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.ViewEvent
import reports.ReportRepository
import reports.Reports
import schedule.ScheduleEntry
import schedule.ScheduleOwner
import screens.ScreenType
import session.SessionService
import statecreator.newSharedStateCreator
import statecreator.newStateCreator
import weekpicker.WeekPicker
import weeklyreports.ReportTypeModel
import weeklyreports.ReportsState
import weeklyreports.WeeklyReportsState
import weekselection.EventLogger
import weekselection.EventPublisher

class WeeklyReportsViewModel constructor(
    private val eventLogger: EventLogger,
    private val eventPublisher: EventPublisher,
    private val sessionService: SessionService,
    private val reportRepository: ReportRepository,
    private val calendarUseCase: CalendarUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    lateinit var reportEntries: Flow<Reports.Item>

    lateinit var extraReportEntries: Flow<Reports.Item>

    private val events: EventChannel<ViewEvent> = eventChannel()

    val MAX_VISIBLE_WEEKS = 3

    private val meReports: SharedFlowPair<ReportsState> = newSharedStateCreator {
        loadReports(ReportTypeModel.ME)
    }

    private val teamReports: SharedFlowPair<ReportsState> = newSharedStateCreator {
        loadReports(ReportTypeModel.TEAM)
    }

    // Started lazily: only awaited once the calendar asks for a month.
    private val activityCalendarDataFlow = viewModelScope.async(start = CoroutineStart.LAZY) {
        // The session is read only once, when the deferred first runs, and every later await
        // reuses that result.
        val session = sessionService.currentSession()
        val owner = ScheduleOwner(session.userId, session.organizationId, session.zoneId)
        calendarUseCase.execute(CalendarUseCase.Params(owner, viewModelScope))
    }

    /**
     * Each load(month) collects the calendar flow with collectLatest and sends that month's data,
     * or CalendarMonth.EMPTY when the map has no entry for the month.
     */
    private val calendarDataLoader = CalendarDataLoader { month: YearMonth ->
        activityCalendarDataFlow.await().collectLatest { months ->
            send(months[month] ?: CalendarMonth.EMPTY)
        }
    }

    private var currentState: MutableSharedFlow<ReportsState>

    var currentAction: SharedFlow<ReportsState>
        private set

    val mutableState: MutableStateFlow<WeeklyReportsState>

    val state: StateFlow<WeeklyReportsState>

    init {
        // defaultState supplies the initial value, and loadState starts a repository refresh.
        val stateHolder = newStateCreator(::defaultState) {
            loadState()
        }
        // Until switchReportType is called, currentState and currentAction point at this
        // standalone flow with no replay, so it is tied to neither report type.
        val reportsFlow = MutableSharedFlow<ReportsState>()
        currentState = reportsFlow
        currentAction = reportsFlow.asSharedFlow()
        mutableState = stateHolder.mutableState
        state = stateHolder.state
    }

    override val screen: ScreenType
        get() = ScreenType.WEEKLY_REPORTS

    fun onCalendarItemClick(index: Int) {
        // The selection is stored first so that selectedWeek() reads the week for the index just
        // clicked; if it yields null, nothing is logged or published.
        updateSelection(index)
        val week = mutableState.value.week.selectedWeek()
        if (week != null) {
            val entry = ScheduleEntry(week.start, week.end)
            eventLogger.log(entry)
            eventPublisher.publish(entry)
        }
    }

    fun updateSelection(index: Int) {
        // update retries its lambda if another writer changes the value in between, and copy keeps
        // every field except selectedIndex.
        mutableState.update { current ->
            current.copy(week = current.week.copy(selectedIndex = index))
        }
    }

    /**
     * currentAction is reassigned rather than re-emitted, so a collector already subscribed to the
     * old flow keeps that flow and must read currentAction again after a switch.
     */
    fun switchReportType(type: ReportTypeModel) {
        when (type) {
            ReportTypeModel.ME -> {
                currentState = meReports.mutableFlow
                currentAction = meReports.flow
            }
            ReportTypeModel.TEAM -> {
                currentState = teamReports.mutableFlow
                currentAction = teamReports.flow
            }
        }
    }

    private fun CoroutineScope.loadReports(type: ReportTypeModel) {
        // launch runs the load in the creator's scope without blocking the creator block.
        launch {
            reportRepository.load(type)
        }
    }

    private fun CoroutineScope.loadState() {
        launch {
            reportRepository.refresh()
        }
    }

    private fun onMonthChange(month: YearMonth) {
        calendarDataLoader.load(month)
    }

    private fun onReportClick(item: Reports.Item) {
        events.send(ViewEvent.OpenReport(item))
    }

    private fun onBackClick() {
        events.send(ViewEvent.Back)
    }

    private fun onRetryClick() {
        // The retry runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            reportRepository.refresh()
        }
    }

    private fun onFilterClick() {
        events.send(ViewEvent.OpenFilters)
    }

    private fun defaultState(): WeeklyReportsState {
        // The arguments are positional, so their order must match the WeeklyReportsState
        // constructor, and each function reference is bound to this instance.
        return WeeklyReportsState(
            WeeklyReportsState.INITIAL_CALENDAR.copy(onMonthChange = ::onMonthChange),
            WeekPicker.DEFAULT.copy(
                onWeekClick = ::onCalendarItemClick,
                onWeekChange = ::updateSelection,
            ),
            null,
            calendarDataLoader,
            ::switchReportType,
            ::onReportClick,
            ::onBackClick,
            ::onRetryClick,
            ::onFilterClick,
        )
    }
}

/*
 * View model for a report screen. It keeps one page state in a state flow whose callbacks point
 * back at this instance, and two shared state holders, one per tab; selectTab picks which holder's
 * channel and flow are exposed as currentEvents and eventFlow. Month data for the calendar comes
 * from a lazily started flow built from the current session's schedule. The companion builds the
 * list of equal-length period rows shown in the timeline.
 */
package com.obleza.android.report.ta.all.view

import androidx.lifecycle.viewModelScope
import com.obleza.android.shared.utils.BaseViewModel
import statecreator.newSharedStateCreator
import statecreator.newStateCreator
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import calendardata.CalendarDataFlow
import calendardata.MonthData
import eventchannel.EventChannelFactory
import usecase.FlowUseCase
import formatting.DateFormatter
import session.SessionService
import reporting.ReportAnalytics
import reporting.ReportTracker
import reporting.ReportUseCase
import reportmodel.ItemsDialog
import reportmodel.ReportPageState
import reportmodel.ReportTab
import analytics.AnalyticsManager
import screen.ScreenType
import tnareport.TnaReportActions
import tnareport.TnaReportParams
import schedule.ScheduleOwner
import java.time.Duration
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import timeline.CalendarRange
import timeline.DayRow
import event.ReportEvent
import ui.UiModel.UiState

class TnAReportViewModel(
    val reportTracker: ReportTracker,
    val reportAnalytics: ReportAnalytics,
    val reportRepository: TnaReportParams,
    val reportSettings: TnaReportActions,
    val format: DateFormatter,
    val sessionServiceApi: SessionService,
    val reportUseCase: ReportUseCase,
    val flowUseCase: FlowUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Reading either of these before assignment throws UninitializedPropertyAccessException,
     * because nothing in this class assigns them.
     */
    lateinit var uiState: Flow<UiState>
    lateinit var uiStateSecondary: Flow<UiState>

    val viewModelScopeFlow = EventChannelFactory<ReportEvent>(this)
    val initialCalendarRange = 3

    // Started lazily on the first await; resolves to the activity calendar flow of the session's schedule.
    val activityCalendarJob = viewModelScope.async(start = CoroutineStart.LAZY) {
        val session = sessionServiceApi.getSession()
        val owner = ScheduleOwner(
            operatorId = session.operatorId,
            accountId = session.accountId,
            id = session.scheduleId
        )
        flowUseCase(FlowUseCase.Param(owner = owner, scope = viewModelScope))
    }

    /**
     * For each requested category, this awaits the lazy job, and the first await starts it. It
     * then forwards that category's month from every map the flow emits, sending MonthData.EMPTY
     * when the key is absent. collectLatest drops an unfinished send when a newer map arrives.
     */
    val calendarDataFlow = CalendarDataFlow { emitter, category ->
        activityCalendarJob.await().collectLatest {
            val month = it[category] ?: MonthData.EMPTY
            emitter.send(month)
        }
    }

    val stateFlow: MutableStateFlow<TnAReportsModel.State2>
    val stateHolder: StateFlow<TnAReportsModel.State2>

    /**
     * This must stay below calendarDataFlow, since initializers run in declaration order and
     * defaultState reads calendarDataFlow; moved above it, the state would capture null.
     */
    init {
        val reportStateHolder = newStateCreator(this, ::defaultState) {
            launch { loadReportState() }
        }
        stateFlow = reportStateHolder.flow
        stateHolder = reportStateHolder.holder
    }

    /**
     * Shared state for ReportTab.ME, filled by loadSharedState on the launched coroutine;
     * teamStateHolder below does the same for ReportTab.TEAM.
     */
    val allStateHolder = newSharedStateCreator(this) {
        launch { loadSharedState(ReportTab.ME) }
    }

    val teamStateHolder = newSharedStateCreator(this) {
        launch { loadSharedState(ReportTab.TEAM) }
    }

    /**
     * Until selectTab runs, these point at a standalone flow that neither tab holder feeds.
     */
    var currentEvents: MutableSharedFlow<ReportPageState> = MutableSharedFlow()
    var eventFlow: SharedFlow<ReportPageState> = currentEvents.asSharedFlow()

    /**
     * Starts from State2.DEFAULT and binds the selector, calendar range and page callbacks to this
     * instance, so UI events route back here. dateAction is wired both inside calendarRange and at
     * the top level.
     */
    private fun defaultState(): TnAReportsModel.State2 {
        val initial = TnAReportsModel.State2.DEFAULT
        return initial.copy(
            selector = initial.selector.copy(onSelected = this::periodLoader),
            calendarRange = CalendarRange.DEFAULT.copy(
                onDate = this::dateAction,
                onCalendar = this::calendarAction
            ),
            calendarData = calendarDataFlow,
            onBack = this::backAction,
            onRefresh = this::refreshAction,
            onDate = this::dateAction,
            onMonth = this::monthAction,
            onTab = this::tabAction
        )
    }

    override fun screenName(): ScreenType {
        return ScreenType.TNA_REPORT
    }

    /**
     * Rebuilds the current dialog with visible set to false, keeping its options, selection and
     * callbacks. With no dialog, the state keeps null.
     */
    fun hideDialog() {
        stateFlow.update { state ->
            val dialog = when (val current = state.dialog) {
                is SelectionDialog -> {
                    SelectionDialog(
                        options = current.options,
                        selectedOption = current.selectedOption,
                        onCancel = current.onCancel,
                        onSelected = current.onSelected,
                        visible = false
                    )
                }
                is ItemsDialog -> {
                    ItemsDialog(
                        items = current.items,
                        onCancel = current.onCancel,
                        visible = false
                    )
                }
                null -> null
            }
            state.copy(dialog = dialog)
        }
    }

    /**
     * selectedDay is read after the update, so it reflects the new month. When it is null, neither
     * tracker nor analytics is notified.
     */
    fun onMonthSelected(monthIndex: Int) {
        setSelectedPeriod(monthIndex)
        stateFlow.value.calendarRange.selectedDay()?.let {
            val (startDate, endDate) = it

            reportTracker.onPeriodChanged(startDate, endDate)
            reportAnalytics.onPeriodChanged(startDate, endDate)
        }
    }

    fun setSelectedPeriod(period: Int) {
        stateFlow.update {
            val calendarRange = it.calendarRange.copy(month = period)
            it.copy(calendarRange = calendarRange)
        }
    }

    /**
     * Only later reads of eventFlow see the switch; a collector already subscribed keeps receiving
     * from the previous tab's flow.
     */
    fun selectTab(tab: ReportTab) {
        when(tab) {
            ReportTab.ME -> {
                currentEvents = allStateHolder.channel
                eventFlow = allStateHolder.flow
            }
            ReportTab.TEAM -> {
                currentEvents = teamStateHolder.channel
                eventFlow = teamStateHolder.flow
            }
        }
    }


    companion object {

        // Builds consecutive periods of the same length as startDate..endDate: newer ones (plus `days` extra
        // disabled ones) at the front, older ones down to minDate at the back.
        fun buildDayRows(days: Int, minDate: Date, maxDate: Date,
                         startDate: Date, endDate: Date): ArrayList<DayRow> {
            var i = days
            val timelineDays = ArrayList<DayRow>()
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // The span is truncated to whole days, so each row covers durationInDays + 1 calendar
            // days. For example, Jan 1 to Jan 7 gives 6, and the next row is Jan 8 to Jan 14.
            val durationInDays = Duration
                .between(startDate.toInstant(), endDate.toInstant())
                .toDays().toInt()
            var startDateCopy: Date = startDate
            var endDateCopy: Date = endDate

            // The given period and each later one go in while either end is on or before maxDate.
            // Each is inserted at index 0, so the newest ends up first. If both given dates are
            // past maxDate, the given period gets no row.
            while (endDateCopy.time <= maxDate.time || startDateCopy.time <= maxDate.time) {
                timelineDays.add(0, DayRow(startDateCopy, endDateCopy, true))
                calendar.time = endDateCopy
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                startDateCopy = calendar.time
                calendar.add(Calendar.DAY_OF_YEAR, durationInDays)
                endDateCopy = calendar.time
            }

            // Adds `days` more future periods marked false, each in front of the previous one.
            while (i > 0) {
                timelineDays.add(0, DayRow(startDateCopy, endDateCopy, false))
                i--
                calendar.time = endDateCopy
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                startDateCopy = calendar.time
                calendar.add(Calendar.DAY_OF_YEAR, durationInDays)
                endDateCopy = calendar.time
            }

            // Steps back from startDate: the previous period ends the day before and spans the
            // same length.
            calendar.time = startDate
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            endDateCopy = calendar.time
            calendar.add(Calendar.DAY_OF_YEAR, -durationInDays)
            startDateCopy = calendar.time

            // Older periods are appended, so the list stays newest to oldest. A period that
            // straddles minDate is clamped to start at minDate. For example, with minDate Dec 20
            // and 7-day rows from Jan 1, this adds Dec 25 to Dec 31, then Dec 20 to Dec 24
            // (clamped from Dec 18), and stops at Dec 11 to Dec 17.
            while (startDateCopy.time >= minDate.time || endDateCopy.time >= minDate.time) {
                if (startDateCopy < minDate) {
                    timelineDays.add(DayRow(minDate, endDateCopy, true))
                } else {
                    timelineDays.add(DayRow(startDateCopy, endDateCopy, true))
                }
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                endDateCopy = calendar.time
                calendar.add(Calendar.DAY_OF_YEAR, -durationInDays)
                startDateCopy = calendar.time
            }

            return timelineDays
        }
    }
}

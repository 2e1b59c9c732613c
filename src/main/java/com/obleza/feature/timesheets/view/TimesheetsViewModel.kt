/*
 * Drives the timesheets screen by building its initial UI state with callbacks, routing calendar
 * selections and screenshot requests, and reacting to a member picked through the memberSelector
 * navigation result. The current member is read from the member header in uiState and falls back
 * to the session owner. Month data comes from memberSelection.load through a lazy deferred that
 * calendarDataLoader awaits. A picked member updates the header, is stored and selected, and
 * triggers a fresh load.
 */
package com.obleza.feature.timesheets.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obleza.android.shared.utils.BaseViewModel
import d9.newStateCreator
import ei.SessionServiceApi
import java.util.Date
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ol.TimesheetsEvent
import pi.CalendarSelection
import pi.MonthData
import pi.MonthDataLoader
import qj.EventChannelFactory
import qj.NavResult
import qj.NavResultReceiver
import qj.NavResultRestoreHandler
import ri.DateFormatters
import rj.ActivityCalendarDataSource
import vl.SelectionHandler
import vl.TimesheetsRepository
import wf.AnalyticsManager
import wl.MonthCalendar
import wl.TimelineCalendar
import wl.TimesheetsUiState
import xf.ScreenType
import yj.TimeCalculator
import zh.ScheduleOwner

class TimesheetsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: TimesheetsRepository,
    calculator: TimeCalculator,
    private val selectionHandler: SelectionHandler,
    private val sessionServiceApi: SessionServiceApi,
    formatter: DateFormatters,
    private val navResultRestoreHandler: NavResultRestoreHandler,
    private val memberSelection: ActivityCalendarDataSource,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * One-off screen events; the screenshot callbacks send through it, and selectMember awaits the
     * navigation result on it.
     */
    val events = EventChannelFactory.create<TimesheetsEvent>(this)

    /**
     * Lazy, so the member is read only when the first month load awaits this; the header retry
     * reloads through memberSelection instead.
     */
    private val activityCalendarDataFlow = viewModelScope.async(start = CoroutineStart.LAZY) {
        memberSelection.load(ActivityCalendarDataSource.Params(getMember(), viewModelScope))
    }

    /**
     * For each month requested, waits for the shared calendar flow and re-sends on every emission,
     * since collectLatest drops an outdated collection; a month missing from the map, such as
     * April when only March is loaded, sends MonthData.EMPTY.
     */
    private val calendarDataLoader = MonthDataLoader { window, month ->
        activityCalendarDataFlow.await().collectLatest { calendarData ->
            window.send(calendarData[month] ?: MonthData.EMPTY)
        }
    }

    val actions: SharedFlow<*>

    val uiState: MutableStateFlow<TimesheetsUiState>

    init {
        // The block launches selectMember, which waits for a single memberSelector result and ends
        // after it.
        val stateFlows = newStateCreator(::defaultState) {
            launch { selectMember(events) }
        }
        actions = stateFlows.events
        uiState = stateFlows.state
    }

    /**
     * Screenshot clicks reach this ViewModel through the function references, so events are sent
     * with the header member.
     */
    private val timelineCalendar = TimelineCalendar(
        sessionServiceApi,
        calculator,
        repository,
        formatter.shortTimeFormatter,
        ::openScreenshots,
        ::openScreenshot,
        viewModelScope
    )

    private val calendarView = MonthCalendar(
        sessionServiceApi,
        calculator,
        repository,
        formatter.mediumDateFormatter,
        ::openScreenshots,
        ::openScreenshot,
        viewModelScope
    )

    override fun screenType() = ScreenType.TIMESHEETS

    // The calendar views are created after the state, so the state reaches them through providers.
    private fun defaultState(): TimesheetsUiState {
        val initial = TimesheetsUiState.Initial
        // Copying Initial keeps every field not set here at its default value.
        return initial.copy(
            header = initial.header.copy(onRetry = {
                viewModelScope.launch {
                    memberSelection.load(ActivityCalendarDataSource.Params(getMember(), viewModelScope))
                }
            }),
            onSelection = { selection -> handleSelection(selection) },
            timelineCalendar = { timelineCalendar },
            calendarView = { calendarView },
            onOpenScreenshots = { date -> openScreenshots(date) },
            onOpenScreenshot = { date, index -> openScreenshot(date, index) },
            calendarDataLoader = calendarDataLoader,
        )
    }

    private suspend fun selectMember(requester: NavResultReceiver) {
        // Only a Success whose value is a ScheduleOwner has any effect; other results and other
        // value types return without touching state.
        when (val result = requester.awaitResult("memberSelector", navResultRestoreHandler)) {
            is NavResult.Success -> {
                val member = result.value as? ScheduleOwner ?: return
                // The header is updated first so getMember returns the new member from here on; a
                // null header stays null, and the member then reaches only memberSelection.
                uiState.update { prev ->
                    prev.copy(
                        memberHeader = prev.memberHeader?.let { header ->
                            header.copy(memberSelector = header.memberSelector.copy(member = member))
                        }
                    )
                }
                memberSelection.select(member)
                yq.a_2.a.a("member selected $member")
                savedStateHandle.d(member.id, "member_id")
                withContext(Dispatchers.Main) {
                    // Loads for the member directly rather than through getMember, so it works
                    // even when the header is null.
                    memberSelection.load(ActivityCalendarDataSource.Params(member, viewModelScope))
                }
            }
            else -> Unit
        }
    }

    /**
     * Single selections use the current member and return the handler's flow; Range is handled
     * only for its side effect and null needs no work, so both return an empty flow; any other
     * subtype throws.
     */
    private suspend fun handleSelection(selection: CalendarSelection?): Flow<*> {
        val member = getMember()
        return when (selection) {
            is CalendarSelection.Single -> selectionHandler.handleSingle(selection, member)
            is CalendarSelection.Range -> {
                selectionHandler.handleRange(selection)
                emptyFlow<Nothing>()
            }
            null -> emptyFlow<Nothing>()
            else -> throw UnsupportedOperationException(
                "Unsupported selection type: ${selection::class.java.simpleName}"
            )
        }
    }

    private fun openScreenshots(date: Date) {
        // Without a member header nothing is sent, so the session-owner fallback is never used for
        // screenshots.
        val header = uiState.value.memberHeader ?: return
        events.send(TimesheetsEvent.OpenScreenshots(header.memberSelector.member, date))
    }

    private fun openScreenshot(date: Date, index: Int?) {
        val header = uiState.value.memberHeader ?: return
        // A null index opens from index 0.
        events.send(TimesheetsEvent.OpenScreenshot(header.memberSelector.member, date, index ?: 0))
    }

    /**
     * The header member wins; otherwise the suspend call returns the owner of the current session.
     */
    private suspend fun getMember(): ScheduleOwner = uiState.value.memberHeader?.memberSelector?.member
        ?: sessionServiceApi.currentSession().owner()

}

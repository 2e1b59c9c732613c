/*
 * Drives the activities screen's state, with the member and date restored from saved state or
 * taken from the current user and today. Calendar data comes from a single lazily started load
 * that the month loader and the state creator share. Choosing a member or date updates the screen
 * state, the saved state and the selection store together, so the choice survives recreation. A
 * member chosen on the member selector screen comes back through a nav result and goes through the
 * same path.
 */
package com.obleza.feature.activities.overview.view

import activities.ActivitiesRepository
import activities.ActivitiesSelectionStore
import activityevents.ActivitiesEvent
import analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import calendar.CalendarDataRepository
import calendar.CalendarSettings
import calendarpicker.CalendarPickerState
import calendarview.CalendarDataLoader
import calendarview.CalendarRange
import calendarview.MonthData
import com.obleza.android.shared.utils.BaseViewModel
import dates.currentDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import members.DisplayMode
import members.Member
import navigation.NavResult
import navigation.NavResultReceiver
import navigation.NavResultRestoreHandler
import navigation.eventFlow
import screens.ScreenType
import session.SessionService
import viewstate.newStateCreator
import java.util.Date

internal class ActivitiesViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val selectionStore: ActivitiesSelectionStore,
  private val navResultRestoreHandler: NavResultRestoreHandler,
  private val settings: CalendarSettings,
  private val sessionService: SessionService,
  private val activitiesRepository: ActivitiesRepository,
  private val calendarDataRepository: CalendarDataRepository,
  analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {
  val events = eventFlow<ActivitiesEvent>(this)

  // Started lazily, on the first request for calendar data.
  private val activityCalendarDataFlow =
    viewModelScope.async(start = CoroutineStart.LAZY) {
      (savedStateHandle.get<Member>("activities.member")
          ?: sessionService.currentUser().let { Member(it.id, it.name, it.resourceUri) })
        .let { calendarDataRepository.load(CalendarDataRepository.Params(it, viewModelScope)) }
    }

  val calendarDataLoader =
    CalendarDataLoader { month ->
      activityCalendarDataFlow.await().collectLatest { data -> send(data[month] ?: MonthData.EMPTY) }
    }

  val mutableState: MutableStateFlow<ScreenshotsState>
  val uiState: StateFlow<ScreenshotsState>

  init {
    // The block passed to the state creator awaits the shared load, which starts it if no month
    // has been requested yet.
    val flows = newStateCreator(this, ::defaultState) { launch { activityCalendarDataFlow.await() } }
    mutableState = flows.mutableState
    uiState = flows.state
  }

  override fun screenType(): ScreenType = ScreenType.Activities

  private fun defaultState(): ScreenshotsState {
    // With no saved member this needs a cached user, because the non-null assertion throws
    // otherwise.
    val member =
      savedStateHandle.get<Member>("activities.member")
        ?: sessionService.cachedUser()!!.let { Member(it.id, it.name, it.resourceUri) }
    return ScreenshotsState(
      member,
      selectedDate(),
      listOf(selectedDate()),
      CalendarPickerState(date = Date()),
      DisplayMode.DEFAULT,
      null,
      calendarDataLoader,
      ToggleViewTypeAction(this),
      PageScrollHandler(this),
      ActivitiesViewType.LIST,
      ReloadCalendarAction(this),
      AddActivityAction(this),
      SelectMemberAction(this),
      OpenEventsAction(this),
      SettingsAction(this),
      DayDetailsAction(this),
    )
  }

  /**
   * With no saved date, the current date is used, so a fresh screen opens on today.
   */
  fun selectedDate() = savedStateHandle.get<Date>("activities.date") ?: currentDate()

  fun selectDate(date: Date) {
    mutableState.update { it.copy(date = date) }
    // The date is also written to saved state, so selectedDate() returns it after recreation.
    savedStateHandle["activities.date"] = date
    selectionStore.setDate(date)
  }

  fun selectMember(member: Member) {
    mutableState.update { it.copy(member = member) }
    savedStateHandle["activities.member"] = member
    selectionStore.setMember(member)
    // The calendar repository is told about the new member, so the shared calendar flow can switch
    // to it without a new load.
    calendarDataRepository.setMember(member)
  }

  suspend fun NavResultReceiver.loadMembers() {
    // Results are matched by the "activities.memberSelector" key; a failed result or a value that
    // is not a Member changes nothing.
    val result = awaitResult("activities.memberSelector", navResultRestoreHandler)
    if (result is NavResult.Success) {
      (result.value as? Member)?.let { selectMember(it) }
    }
  }

  suspend fun loadActivities(range: CalendarRange): Flow<*> {
    // With no member in state, or when the repository returns null, callers get an empty flow
    // instead of null.
    val member = mutableState.value.member ?: return emptyFlow<Nothing>()
    return activitiesRepository.activities(range, member) ?: emptyFlow<Nothing>()
  }
}

/*
 * Acts as a no-argument callback bound to one view model receiver, with kind choosing the action:
 * discarding a pending timer, hiding status views, refreshing a list, sending back or stop events,
 * reporting loaded dashboard ids, opening the web app, or tracking a screen view. The receiver is
 * cast to the view model each branch expects, so kind and receiver must be paired. Kind 0 is what
 * TimerLambda installs as the discard handler of TimerResumeState.
 */
package app.resume

import androidx.lifecycle.viewModelScope
import common.CommonTask
import app.map.DashboardViewModel
import app.map.TabContentState
import app.analytics3.ScreenViewEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import logging.AppLogger
import menu.MoreBackEvent
import glance.widget.MoreViewModel
import app.dashboard.state.ItemsLoadedState
import navigation.OpenWebAppEvent
import action.empty.TimeNoteViewModel
import presence.PresenceListViewModel
import presence.PresenceViewModel
import presence.ScreenPresence
import schedule.DataStatusState
import schedule.view.DayViewState
import schedule.view.MultiDayViewState
import schedule.view.ScheduleState
import schedule.WeekViewMode
import app.projects2.WeekViewModel
import stop.StopTimerViewModel
import app.event.StopEvent
import app.timer.TrackerViewModel

// Bound function reference; kind selects the referenced member.
class TimerFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val vm = receiver as TimerViewModel
            // Marks the request handled before running its callback with both flags false, then
            // records the discard, and finally launches TimerCoroutine kind 0 in the view model
            // scope to send the discard event.
            val request = vm.mutableState.value.request
            request.handled = true
            request.callback(false, false, request.source, request.payload)
            val analytics = vm.analyticsManager.analytics
            analytics.track("timer_discarded", emptyList())
            vm.viewModelScope.launch { TimerCoroutine(0, vm).invoke(this) }
            Unit
        }
        1 -> {
            ((receiver as PresenceViewModel).state.value as ScreenPresence).sheet?.status?.setVisible(false)
            Unit
        }
        // Unlike the other branches, returns whatever refresh returns.
        2 -> (receiver as PresenceListViewModel).refresh()
        3 -> {
            (receiver as StopTimerViewModel).events.send(StopEvent)
            Unit
        }
        4 -> {
            TrackerViewModel.handleHint(receiver as TrackerViewModel)
            Unit
        }
        5 -> {
            val vm = receiver as TimeNoteViewModel
            vm.viewModelScope.launch(block = CommonTask(22, vm, null))
            Unit
        }
        // Both kinds send the same back event.
        6, 7 -> {
            (receiver as MoreViewModel).events.send(MoreBackEvent)
            Unit
        }
        8 -> {
            val vm = receiver as DashboardViewModel
            val data = (vm.stateHolder.state.value as TabContentState).content.items
            // When no items are loaded nothing is sent; otherwise ids keep row order, e.g. rows
            // for members 3 and 7 give ItemsLoadedState of [3, 7].
            if (data != null) {
                val ids = data.rows.map { it.member.id }
                vm.events.send(ItemsLoadedState(ids))
            }
            Unit
        }
        9 -> {
            val vm = receiver as DashboardViewModel
            AppLogger.debug("open web app")
            vm.events.send(OpenWebAppEvent)
            Unit
        }
        10 -> {
            val vm = receiver as WeekViewModel
            // Hides the status of whichever sub-view model matches the selected mode, leaving the
            // other two untouched.
            val viewState = when ((vm.viewState.value as ScheduleState).modeSelector.selected() as WeekViewMode) {
                WeekViewMode.DAY -> (vm.dayViewModel.stateHolder.state.value as DayViewState).status
                WeekViewMode.MULTI_DAY -> (vm.multiDayViewModel.stateHolder.state.value as MultiDayViewState).status
                WeekViewMode.LIST -> (vm.listViewModel.stateHolder.state.value as DataStatusState).status
            }
            viewState.setVisible(false)
            Unit
        }
        else -> {
            (receiver as WeekViewModel).analyticsManager.trackScreen(ScreenViewEvent.WEEK)
            Unit
        }
    }
}

/*
 * Dispatches a zero-argument function reference to one member of a view model or repository,
 * chosen by the integer kind given at construction. The bound receiver is cast to the type that
 * its kind expects, so a kind paired with a receiver of another type throws ClassCastException.
 * Kind 2 returns the holder's value, kinds 7 and 8 return a new TabContentState, and every other
 * branch returns Unit.
 */
package app.timer

import androidx.lifecycle.viewModelScope
import app.ui2.SuspendBlock
import app.map.DashboardViewModel
import app.map.TabContentState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import glance.widget.MoreViewModel
import moreevents.Event
import results.ResultHolder
import schedule.view.SchedulesViewModel
import schedulesnavigation.ScheduleNavigationEvent
import app.ui2.ScreenViewModel
import app.reports3.SiteLocationRepository
import app.projects2.TaskRunner

/**
 * Bound function reference shared by several view models; [kind] selects the referenced member.
 */
class CallbackReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val vm = receiver as TrackerViewModel
                // getAndSet(false) clears the pending flag atomically, so the timer state is
                // replaced at most once per reset request, even if this is invoked repeatedly.
                if (vm.lastKnownLocation.isPendingReset.getAndSet(false)) {
                    val flow = vm.timerState
                    flow.update { OrganizationModel(TaskRunner(vm, 3), true) }
                }
                Unit
            }
            1 -> {
                (receiver as TrackerViewModel).clearSelection()
                Unit
            }
            2 -> (receiver as ResultHolder).getOrNull()
            3 -> {
                (receiver as ScreenViewModel).trackScreenView()
                Unit
            }
            4 -> {
                val vm = receiver as MoreViewModel
                vm.stateChannel.send(Event(vm.settings.source.value()))
                Unit
            }
            5 -> {
                val flow = (receiver as SiteLocationRepository).sitesState
                // A null state stays null; otherwise only the running flag is flipped.
                flow.update { s -> s?.copy(running = !s.running) }
                Unit
            }
            6 -> {
                (receiver as DashboardViewModel).trackScreenView()
                Unit
            }
            7 -> {
                val vm = receiver as DashboardViewModel
                // This builds a copy of the empty tab state whose only change is a report error
                // callback bound to this view model.
                TabContentState.EMPTY.copy(onOpenReportError = vm::onOpenReportError)
            }
            8 -> {
                val vm = receiver as DashboardViewModel
                TabContentState.EMPTY.copy(onOpenReportError = vm::onOpenReportError)
            }
            9 -> {
                (receiver as SchedulesViewModel).navigationHelper.emit(ScheduleNavigationEvent)
                Unit
            }
            else -> {
                // Any kind outside 0 to 9 lands here and launches the suspend block in the view
                // model's scope without waiting for it to finish.
                val vm = receiver as SchedulesViewModel
                vm.viewModelScope.launch(block = SuspendBlock(23, vm, null))
                Unit
            }
        }
    }
}

/*
 * Implements a zero-argument bound function reference whose branch, picked by kind, casts the
 * receiver and runs one view-model callback. Most branches refresh, send an event or reset state
 * and return Unit. Kind 6 and the fallback instead build and return a fresh initial state object
 * wired to the receiver's methods. Kind 2 holds the break-start logic: it either starts the only
 * allowed break directly or opens a chooser.
 */
package overview

import androidx.lifecycle.viewModelScope

import app.reports2.BreakItem
import app.map.DashboardViewModel
import app.dashboard.event.OpenFilterEvent
import app.createproject.view.CreateProjectState
import app.createproject.view.CreateProjectViewModel
import app.reports3.SiteLocationRepository
import app.model.BreakPolicy
import glance.widget.MoreViewModel
import app.more.event.OpenAccountEvent
import app.report.reportBreaks
import scheduledetails.ScheduleDetailsViewModel
import schedule.view.ScheduleState
import app.status.StatusViewModel
import app.timer.BreakChooserState
import app.timer.TrackerViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference whose body is selected by [kind].
 */
class OverviewCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = receiver as ActivitiesViewModel
                // launch makes invoke return Unit at once, before the refresh has finished.
                vm.viewModelScope.launch {
                    vm.refresh()
                }
                return Unit
            }
            1 -> {
                val vm = receiver as TrackerViewModel
                TrackerViewModel.sendTrackingEvent(vm)
                return Unit
            }
            2 -> {
                val vm = receiver as TrackerViewModel
                val tracker = vm.breakTracker
                // With no tracker state, nothing is selected, started or shown.
                val state = vm.trackerState.value
                if (state != null) {
                    // Only breaks the policy allows can be offered
                    val breaks = tracker.model.availableBreaks().mapNotNull { info ->
                        if (info.allowed) {
                            BreakItem(BreakPolicy(info.policy))
                        } else {
                            null
                        }
                    }

                    // Exactly one allowed break is started without asking. For example, with 3
                    // breaks of which 1 is allowed, that one is started. With 0 or 2+ allowed, the
                    // chooser path runs instead.
                    if (breaks.size == 1) {
                        val item = breaks.single()
                        tracker.selectBreak(item)
                        // The break is reported only when startBreak returns true.
                        if (tracker.startBreak(item)) {
                            reportBreaks(
                                com.bumptech.glide.d_2.M(item),
                                true,
                                vm.context
                            )
                        }
                    } else if (vm.events.ready.getAndSet(false)) {
                        // The new chooser state replaces the previous one entirely, without
                        // reading it.
                        vm.breakChooser.update {
                            BreakChooserState(
                                true,
                                breaks,
                                vm::onBreakChooserDismissed,
                                vm::onBreakPolicySelected
                            )
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val vm = receiver as StatusViewModel
                vm.refresh()
                return Unit
            }
            4 -> {
                val vm = receiver as MoreViewModel
                vm.events.send(OpenAccountEvent)
                return Unit
            }
            5 -> {
                val vm = receiver as SiteLocationRepository
                val mutable = vm.state
                // When the current state is null it stays null and sites() is not called.
                // Otherwise items are rebuilt from sites(), searching stops and selection returns
                // to the first item.
                mutable.update { current ->
                    current?.copy(
                        items = vm.sites().map { SiteLocationRepository.toItem(it) },
                        isSearching = false,
                        selectedIndex = 0,
                    )
                }
                return Unit
            }
            6 -> {
                val vm = receiver as CreateProjectViewModel
                val format = vm.formatters
                val mediumDateFormatter = format.mediumDateFormatter
                val shortTimeFormatter = format.shortTimeFormatter
                // Builds a new initial state with both leading fields null, both flags false, the
                // view model's formatters, and callbacks bound to it.
                return CreateProjectState(
                    null,
                    null,
                    vm::onFormErrorClose,
                    false,
                    false,
                    mediumDateFormatter,
                    shortTimeFormatter,
                    vm::onSaveClicked,
                    vm::onCloseClicked,
                    vm::openOptionSelector
                )
            }
            7 -> {
                val vm = receiver as DashboardViewModel
                vm.events.send(OpenFilterEvent)
                return Unit
            }
            else -> {
                // Any kind other than 0 through 7 lands here and expects a
                // ScheduleDetailsViewModel receiver.
                val vm = receiver as ScheduleDetailsViewModel
                val initial = ScheduleState.DEFAULT
                // Copies DEFAULT and binds its callbacks to this view model, including the nested
                // mode selector, which needs its own copy.
                return initial.copy(
                    modeSelector = initial.modeSelector.copy(onModeChanged = vm::onModeChanged),
                    onCalendarDataPreload = vm::onCalendarDataPreload,
                    onCalendarOpen = vm::onCalendarOpen,
                    onCalendarRangeSelected = vm::onCalendarRangeSelected,
                    onCalendarDaySelected = vm::onCalendarDaySelected,
                    onClose = vm::onClose,
                )
            }
        }
    }
}

/*
 * Implements a zero-argument bound function reference that casts its receiver to a type picked by
 * kind and acts on it. Most kinds hide a calendar, send an event, reload or clear a state field,
 * and return Unit. Kind 7 builds a MoreState menu, and kinds 11, 12 and the fallback return a
 * value read from the receiver. The receiver's type must match the kind, or the cast throws
 * ClassCastException.
 */
package overview

import app.map.DashboardViewModel
import app.dashboard.MemberFilter
import app.createproject.view.CreateProjectViewModel
import app.reports3.SiteLocationRepository
import app.more.AccountItem
import app.more.MenuItem
import glance.widget.MoreState
import glance.widget.MoreViewModel
import app.more.OrganizationItem
import app.navigation.Destinations
import scheduledetails.ScheduleDetailsViewModel
import app.timer.TrackerViewModel
import app.tracker.event.DismissEvent
import app.tracker.event.NavigateEvent
import app.viewer.ViewerViewModel
import app.viewer.event.ViewerCloseEvent

import com.obleza.Norsarix.R
import com.obleza.norsarix.core.TimeEntryModel
import com.obleza.norsarix.core.TimesheetsModel

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update

/**
 * Bound function reference whose body is selected by [kind].
 */
class OverviewActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // kind is fixed at construction, so one instance always runs the same branch.
        when (kind) {
            0 -> {
                // Reads the current state snapshot and switches its calendar visibility off.
                val vm = receiver as ActivitiesViewModel
                val s = vm.state.value
                val calendarVisibility = s.calendarVisibility
                calendarVisibility.set(false)
                return Unit
            }
            1 -> {
                val vm = receiver as TrackerViewModel
                // Kinds 1 and 3 run the same call, so either value behaves identically.
                TrackerViewModel.sendTrackingEvent(vm)
                return Unit
            }
            2 -> {
                val vm = receiver as TrackerViewModel
                val events = vm.events
                events.send(DismissEvent)
                return Unit
            }
            3 -> {
                val vm = receiver as TrackerViewModel
                TrackerViewModel.sendTrackingEvent(vm)
                return Unit
            }
            4 -> {
                val vm = receiver as TrackerViewModel
                val events = vm.events
                // Requests navigation to Destinations.home through the view model's event channel.
                val destination = Destinations.home
                events.send(NavigateEvent(destination))
                return Unit
            }
            5 -> {
                val vm = receiver as ViewerViewModel
                val events = vm.events
                events.send(ViewerCloseEvent)
                return Unit
            }
            6 -> {
                val vm = receiver as MoreViewModel
                vm.reload()
                return Unit
            }
            7 -> {
                val vm = receiver as MoreViewModel
                val session = vm.session
                val onClose = { vm.onCloseClick() }
                // With no current organization in the cache, the item gets an empty name.
                val organizationName = vm.organizations.cache.current()?.name ?: ""
                val organization = OrganizationItem(
                    organizationName,
                    "",
                    null,
                    null,
                    vm::onSelectOrganizationClick,
                )
                val account = AccountItem(session.user(), vm::openAccount)
                // The three main entries appear in this order. Each click is a reference bound to
                // this view model.
                val items = persistentListOf(
                    MenuItem(R.drawable.ic_calendar, R.string.more_schedules_label, vm::onSchedulesClick),
                    MenuItem(R.drawable.ic_map, R.string.more_map_label, vm::onMapClick),
                    MenuItem(R.drawable.ic_photo, R.string.more_screenshots_label, vm::onScreenshotClick),
                )
                var footerItems = persistentListOf(
                    MenuItem(R.drawable.ic_question, R.string.more_help_text) { vm.onHelpClick() },
                    MenuItem(R.drawable.ic_bug, R.string.more_report_bug_text) { vm.onReportBugClick() },
                    MenuItem(R.drawable.ic_settings, R.string.more_what_tracked_text) { vm.onWhatTrackedClick() },
                )
                // Managers get a fourth footer entry appended last. add on a persistent list
                // returns a new list, so the result must be reassigned or the entry is lost.
                if (session.isManager()) {
                    footerItems = footerItems.add(
                        MenuItem(R.drawable.ic_tune, R.string.more_manage_text) { vm.onManageClick() },
                    )
                }
                // Each invocation builds a new MoreState from the session and cache as they are
                // now.
                return MoreState(onClose, organization, account, items, footerItems)
            }
            8 -> {
                val repository = receiver as SiteLocationRepository
                val mutableState = repository.state
                // update reapplies the lambda if the value changes concurrently. A null state
                // stays null; otherwise only isSearching is cleared.
                mutableState.update { state ->
                    state?.copy(isSearching = false)
                }
                return Unit
            }
            9 -> {
                val vm = receiver as CreateProjectViewModel
                val mutableState = vm.state
                // Clears only the form error and keeps every other field.
                mutableState.update { state ->
                    state.copy(formError = null)
                }
                return Unit
            }
            10 -> {
                val vm = receiver as DashboardViewModel
                // Hides the calendar on whichever tab the active filter shows: MemberFilter.ME
                // uses myState, and any other filter uses teamState.
                val active = vm.state.value.filter.current()
                val isMine = active == MemberFilter.ME
                if (isMine) {
                    vm.myState.value.calendar.visibility
                } else {
                    vm.teamState.value.calendar.visibility
                }.set(false)
                return Unit
            }
            11 -> {
                val vm = receiver as ScheduleDetailsViewModel
                val calendar = vm.calendar
                val selection = calendar.selection
                // Returns the calendar's selection rather than Unit.
                return selection
            }
            12 -> {
                val m = receiver as TimeEntryModel
                // Kind 12 returns the model's status.
                return m.status
            }
            else -> {
                // Any kind not handled above, including negative values, lands here and expects a
                // TimesheetsModel receiver.
                val m = receiver as TimesheetsModel
                return m.status
            }
        }
    }
}

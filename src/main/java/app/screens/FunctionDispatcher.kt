/*
 * Routes a one-argument call to one of many receivers, choosing the branch by the integer id fixed
 * at construction. Each branch casts the argument and receiver to the types its id expects, then
 * calls a method, updates a state flow or launches a coroutine in the receiver's scope. Only
 * branch 9 returns something other than Unit. A receiver or argument of the wrong type for the id
 * fails with ClassCastException. Any id outside 0 to 25, negative ones included, takes the final
 * branch.
 */
package app.screens

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.account.AccountState
import app.account.AccountViewModel
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenshotsLayout
import app.auth.AuthManager
import app.dashboard.DashboardViewModel
import app.focus.FocusNode
import app.jobs.list.JobAction
import app.jobs.list.ScheduledJobsViewModel
import app.lambdas.MemberLambdas
import app.lambdas.ReceiverLambdas
import app.lambdas.ReportLambdas
import app.lambdas.TrackableLambdas
import app.map.ui.MapSettingsViewModel
import app.map.ui.MapViewModel
import app.members.MemberClickTask
import app.members.MemberItem
import app.members.MemberPicked
import app.members.MemberPickerViewModel
import app.members.MembersViewModel
import app.model.MemberData
import app.model.TeamItem
import app.notes.NoteEditorState
import app.notes.NoteEditorViewModel
import app.pickers.NumberPickerViewModel
import app.projects.ProjectItem
import app.projects.ProjectPickerViewModel
import app.projects.ProjectSelectTask
import app.reports.ReportFilter
import app.reports.ReportsViewModel
import app.reports2.ReportEntry
import app.reports2.ReportMember
import app.routing.RouteArgs
import app.routing.ScreenFactory
import app.routing.ScreenHolder
import app.search.SearchViewModel
import app.tabs.TabsState
import app.timer.TrackerViewModel
import app.timesheet.TimesheetViewModel
import app.timesheet.entries.DatedEntry
import app.timesheets.TimesheetsAddTimeViewModel
import app.util.SelectionStorage
import com.obleza.norsarix.core.Closure
import com.obleza.norsarix.core.JobModel
import com.obleza.norsarix.core.Members
import com.obleza.norsarix.core.ReportDomainProjectsData
import com.obleza.norsarix.core.ReportWorkWeek
import java.time.LocalDate
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import overview.GalleryMode
import overview.GalleryViewModel

/**
 * Bound function reference shared by several call sites; [id] selects which receiver method is invoked.
 */
class FunctionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Callers must pass p1 of the type that this instance's id branch casts to, because the id
     * never changes after construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // Casting to Number accepts any boxed numeric type, and toInt truncates a
                // fractional value, so 2.9 selects 2.
                val value = (p1 as Number).toInt()
                (receiver as SelectionViewModel).selection.select(value)
            }
            // When focus is gained, only onFocused runs. When focus is lost, the recorded presses
            // are released, the list is cleared and then onUnfocused runs.
            1 -> {
                val focused = p1 as Boolean
                val node = receiver as FocusNode
                val interactions = node.pressInteractions
                if (focused) {
                    node.onFocused()
                } else {
                    // With no interaction source, the recorded presses are dropped without any
                    // release coroutine being launched.
                    if (node.interactionSource != null) {
                        // Each pending press is released from its own coroutine.
                        interactions.forEach { interaction ->
                            node.coroutineScope.launch(
                                block = ReceiverLambdas(3, node, interaction, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                    // Each launched block was built with its own interaction, so clearing the list
                    // here does not cancel the pending releases. The clear runs whether or not a
                    // source exists.
                    interactions.clear()
                    node.onUnfocused()
                }
            }
            // Ids 2 and 3 behave identically: both forward the entry to onEntryClicked.
            2 -> {
                val entry = p1 as ReportEntry
                (receiver as TrackerViewModel).onEntryClicked(entry)
            }
            3 -> {
                val entry = p1 as ReportEntry
                (receiver as TrackerViewModel).onEntryClicked(entry)
            }
            4 -> {
                val index = (p1 as Number).toInt()
                (receiver as TabsState).onTabSelected(index)
            }
            5 -> {
                val item = p1 as MemberItem
                val viewModel = receiver as MembersViewModel
                // The user id is read synchronously, so item.data must already be MemberData when
                // the click arrives.
                val userId = (item.data as MemberData).user.id
                viewModel.viewModelScope.launch(
                    block = MemberClickTask(item, viewModel, userId, null) as suspend CoroutineScope.() -> Unit
                )
            }
            6 -> {
                val item = p1 as ProjectItem
                val project = item.project
                val viewModel = receiver as ProjectPickerViewModel
                // Cancelling the previous confirmation job leaves only the latest pick pending. A
                // pick followed quickly by another never notifies the listener for the first one.
                viewModel.selectionJob?.cancel()
                viewModel.selectedProject = project
                viewModel.refreshState()
                // Without confirmation the listener hears at once. Otherwise the job is stored so
                // that a later pick can cancel it.
                if (!viewModel.awaitConfirmation) {
                    viewModel.listener.onProjectSelected(project)
                } else {
                    viewModel.selectionJob = viewModel.viewModelScope.launch(
                        block = ProjectSelectTask(0, viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            7 -> {
                val query = p1 as String
                (receiver as ProjectPickerViewModel).onQueryChanged(query)
            }
            8 -> {
                val query = p1 as String
                (receiver as SearchViewModel).onQueryChanged(query)
            }
            9 -> {
                val args = p1 as RouteArgs
                // This is the only branch whose result is not Unit: it wraps the factory and route
                // arguments in a new holder.
                return ScreenHolder(receiver as ScreenFactory, args)
            }
            10 -> {
                // Ids 10, 13, 16 and 19 share this pattern: a nullable closure is handed straight
                // to the model's change or update setter, and null is passed through unchanged.
                val closure = p1 as Closure?
                (receiver as JobModel).setOnChanged(closure)
            }
            11 -> {
                val action = p1 as JobAction
                val viewModel = receiver as ScheduledJobsViewModel
                // Action ordinals map to load flags. Ordinal 2 passes the negation of the current
                // isRefreshing, so while a refresh is running the second argument is false. Any
                // ordinal above 4 throws.
                when (action.ordinal) {
                    0 -> viewModel.load(showLoading = true)
                    1 -> viewModel.load(showLoading = false)
                    2 -> viewModel.load(true, !viewModel.state.value.isRefreshing)
                    3 -> viewModel.load(true, true)
                    4 -> viewModel.load(force = false)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            12 -> {
                val date = p1 as Date
                val viewModel = receiver as ScheduledJobsViewModel
                // The selection is reset synchronously before the date-driven work starts in the
                // coroutine.
                viewModel.resetSelection()
                viewModel.viewModelScope.launch(
                    block = ReceiverLambdas(19, viewModel, date, null) as suspend CoroutineScope.() -> Unit
                )
            }
            13 -> {
                val closure = p1 as Closure?
                (receiver as Members).setOnChanged(closure)
            }
            14 -> {
                val member = p1 as ReportMember
                val viewModel = receiver as MapViewModel
                // Cancelling the earlier member job before launching means only the most recently
                // chosen member's work continues.
                viewModel.memberJob?.cancel()
                viewModel.memberJob = viewModel.viewModelScope.launch(
                    block = MemberLambdas(22, viewModel, member, null) as suspend CoroutineScope.() -> Unit
                )
            }
            15 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as MapSettingsViewModel
                val state = viewModel.state
                // The trackable is read from the state before the update.
                val trackable = state.value.trackable
                state.update { it.copy(isEnabled = enabled) }
                // Work is launched only when the trackable exists, is active and the switch was
                // turned on. Turning it off never launches anything.
                if (trackable != null && trackable.isActive && enabled) {
                    viewModel.viewModelScope.launch(
                        block = TrackableLambdas(20, trackable, viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            16 -> {
                val closure = p1 as Closure?
                (receiver as ReportDomainProjectsData).setOnUpdate(closure)
            }
            17 -> {
                val filter = p1 as ReportFilter
                val viewModel = receiver as ReportsViewModel
                viewModel.viewModelScope.launch(
                    block = ReportLambdas(3, viewModel, filter, null) as suspend CoroutineScope.() -> Unit
                )
            }
            18 -> {
                val confirmed = p1 as Boolean
                val viewModel = receiver as AccountViewModel
                // Confirming logs the session out and tracks a logout event with result true.
                // Declining only clears the pending confirmation from the state.
                if (confirmed) {
                    val handler = viewModel.logoutHandler
                    (handler.c as AuthManager).session.logout()
                    val analyticsManager = handler.d as AnalyticsManager
                    analyticsManager.analytics.track("logout", mapOf("result" to true))
                } else {
                    viewModel.state.update { (it as AccountState).copy(confirmation = null) }
                }
            }
            19 -> {
                val closure = p1 as Closure?
                (receiver as ReportWorkWeek).setOnChanged(closure)
            }
            20 -> {
                val date = p1 as Date
                val viewModel = receiver as TimesheetViewModel
                val selection = viewModel.state.value.selection
                // With no current selection the tapped date is ignored. Otherwise navigation
                // carries the selected member's id and that date.
                if (selection != null) {
                    viewModel.navigator.navigate(DatedEntry(selection.member.id, date))
                }
            }
            21 -> {
                val value = (p1 as Number).toInt()
                (receiver as NumberPickerViewModel).onValueSelected(value)
            }
            22 -> {
                val mode = p1 as GalleryMode
                val viewModel = receiver as GalleryViewModel
                // The mode is written to the state before the analytics mapping below runs.
                viewModel.state.update { it.copy(mode = mode) }
                // Ordinal 0 maps to LIST and 1 to GRID. The tracked value comes from the layout,
                // not from the mode itself.
                val layout = when (mode.ordinal) {
                    0 -> ScreenshotsLayout.LIST
                    1 -> ScreenshotsLayout.GRID
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.analyticsManager.analytics.track("screenshots_mode_changed", mapOf("to" to layout.value))
            }
            23 -> {
                val item = p1 as TeamItem
                val viewModel = receiver as DashboardViewModel
                // Menus close before the toggle. Persistence happens only when the toggle leaves
                // the item selected, so deselecting writes nothing here.
                viewModel.closeMenus()
                val selection = viewModel.selection
                selection.toggle(item)
                if (selection.isSelected(item)) {
                    SelectionStorage.save(com.bumptech.glide.d_2.M(item), true, viewModel.storage)
                }
            }
            24 -> {
                val text = p1 as String
                val viewModel = receiver as NoteEditorViewModel
                val state = viewModel.state
                val current = state.value
                val onSave = viewModel::onSaveClicked
                // Blank text, either empty or whitespace like "  ", gives saveEnabled false and a
                // null save callback. The close and text-change callbacks are carried over from
                // the current state.
                val saveEnabled = !text.isBlank()
                state.value = NoteEditorState(
                    if (!text.isBlank()) onSave else null,
                    current.onCloseClicked,
                    text,
                    current.onTextChanged,
                    saveEnabled,
                )
            }
            25 -> {
                val member = p1 as ReportMember
                (receiver as MemberPickerViewModel).events.send(MemberPicked(member))
            }
            else -> {
                // Here p1 must be a LocalDate, and the receiver must be the add-time view model.
                val date = p1 as LocalDate
                (receiver as TimesheetsAddTimeViewModel).onDateSelected(date)
            }
        }
        // Every branch except 9 ends here and returns Unit.
        return Unit
    }
}

/*
 * Runs one of many small screen actions chosen by kind. Each kind casts receiver to the type it
 * expects and acts on it: hiding sheets and dialogs, reloading, resetting queries, sending
 * navigation or analytics effects, shutting down a Room database, or reading a status. A receiver
 * of the wrong type for its kind fails with ClassCastException at the cast. Kinds 2, 18, 19 and 24
 * return a value, and every other kind returns Unit.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import accountconfirm2.AccountConfirmViewModel
import app.analytics3.CloseReason
import app.analytics3.DialogClosedEvent
import app.analytics3.ScreenViewEvent
import app.compose.effect.JobDetailsBackEffect
import app.compose.screens.JobDetailsViewModel
import app.coroutines3.MemberSelectorViewModel
import app.dialog.InviteMemberViewModel
import app.dialog.effect.InviteMemberCloseEffect
import app.feature.signup.effect.SignUpBackEffect
import feature.signup.view.SignUpViewModel
import app.graph.WeeklyReportsViewModel
import app.jobs.list.ScheduledJobsViewModel
import app.logging.Logger
import app.map.effect.RequestLocationEffect
import app.map.ui.LoadedMemberDetails
import app.map.ui.MapViewModel
import app.map.ui.MemberLoaders
import projectselector.ProjectSelectorViewModel
import app.projectselector.effect.OpenProjectEffect
import app.report.effect.ReportsBackEffect
import app.report.ui.ReportsViewModel
import app.reports2.ProjectItem
import app.routes2.NoRouteArgs
import feature.selector.option.OptionSelectorViewModel
import taskdetails.TaskDetailsViewModel
import app.taskdetails.effect.TaskDetailsBackEffect
import app.web.features.WebFeaturesState
import web.features.WebFeaturesViewModel
import com.obleza.norsarix.core.JobModel
import com.obleza.norsarix.core.Members
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReceiverAction2(
    private val kind: Int,
    private val receiver: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind outside 0 to 28, including a negative one, falls to the else branch and sends
        // the weekly reports screen-view event.
        when (kind) {
            // If uiState holds null or its sheet is null, the chain stops and nothing is hidden.
            0 -> (receiver as DashboardMemberViewModel).uiState.value?.sheet?.setVisible(false)
            1 -> (receiver as DashboardMemberViewModel).effects.send(NoRouteArgs)
            2 -> return c0.h1_2.B((receiver as c0.k0_2).K)
            3 -> (receiver as MemberSelectorViewModel).reload()
            // Kinds 4 and 5 perform the same send.
            4 -> (receiver as app.dispatch3.ProjectListViewModel).effects.send(app.dispatch3.DefaultEffect)
            5 -> (receiver as app.dispatch3.ProjectListViewModel).effects.send(app.dispatch3.DefaultEffect)
            6 -> {
                val viewModel = receiver as app.dispatch4.ProjectListViewModel
                // Refresh is scheduled only when a current session exists. The project refresh
                // below is launched in viewModelScope either way, so it is cancelled together with
                // the view model.
                viewModel.sessionManager.currentSession()?.ScheduleRefresh()
                viewModel.viewModelScope.launch { viewModel.refreshProjects() }
            }
            // Resets the query to an empty string; kind 9 does the same for the option selector.
            7 -> (receiver as ScheduledJobsViewModel).setQuery("")
            8 -> (receiver as ReportsViewModel).effects.send(ReportsBackEffect)
            9 -> (receiver as OptionSelectorViewModel).setQuery("")
            10 -> (receiver as ProjectSelectorViewModel).reload()
            11 -> {
                val viewModel = receiver as ProjectSelectorViewModel
                val effects = viewModel.effects
                val selection = viewModel.state.value.selection
                // as? turns any selection that is not a ProjectItem, including null, into null.
                // For example, a selection of another item type sends OpenProjectEffect(null).
                effects.send(OpenProjectEffect(selection as? ProjectItem))
            }
            12 -> (receiver as TaskDetailsViewModel).reload()
            13 -> (receiver as TaskDetailsViewModel).effects.send(TaskDetailsBackEffect)
            14 -> (receiver as AccountConfirmViewModel).reload()
            15 -> (receiver as AccountConfirmViewModel).uiState.update { it.copy(showDialog = true) }
            16 -> {
                val viewModel = receiver as InviteMemberViewModel
                // The dialog is marked hidden first, and only then is the close event tracked and
                // the close effect sent.
                viewModel.isShown.set(false)
                viewModel.analytics.track(DialogClosedEvent(CloseReason.USER_CLOSED))
                viewModel.effects.send(InviteMemberCloseEffect)
            }
            17 -> {
                val database = receiver as RoomDatabase
                // The database's coroutine scope is cancelled before g() and the close calls that
                // follow; g is closed only when it is non-null.
                database.coroutineScope.cancel(null)
                database.g()
                val connectionManager = database.connectionManager
                connectionManager.f.close()
                connectionManager.g?.close()
            }
            18 -> {
                val viewModel = receiver as WebFeaturesViewModel
                // Returns a state with an empty feature list and the view model's close and click
                // handlers bound as method references.
                return WebFeaturesState(viewModel::onClose, emptyList(), viewModel::onFeatureClicked)
            }
            19 -> return (receiver as JobModel).status
            20 -> (receiver as SignUpViewModel).effects.send(SignUpBackEffect)
            21 -> {
                val viewModel = receiver as MapViewModel
                val uiState = viewModel.uiState
                // When no member is selected, nothing happens, so a second call in a row does
                // nothing.
                if (uiState.value.selectedMember != null) {
                    // The loaders are reset and the selection is cleared in state before both jobs
                    // are cancelled and the shared member selection is emptied.
                    viewModel.loaderState.update { MemberLoaders() }
                    uiState.update { it.copy(selectedMember = null) }
                    Logger.debug("cancel member data loaders")
                    viewModel.memberDataJob?.cancel(null)
                    viewModel.memberDetailsJob?.cancel(null)
                    viewModel.memberSelection.select(null)
                }
            }
            22 -> (receiver as MapViewModel).effects.send(RequestLocationEffect)
            23 -> {
                val viewModel = receiver as MapViewModel
                viewModel.uiState.update { state ->
                    val details = state.selectedMember
                    // Only loaded details carry a panel. For any other selection, including null,
                    // the state is returned unchanged.
                    if (details is LoadedMemberDetails) {
                        val panel = details.panel
                        val wasExpanded = panel.expanded
                        val expanded = !wasExpanded
                        // Opening the panel starts loading the data of its members.
                        if (!wasExpanded) {
                            val memberIds = panel.members.map { it.id }
                            // The ids are read from the panel before the copy below, so the load
                            // uses the members as they were when the toggle happened.
                            viewModel.loadMemberData(memberIds = MapViewModel.memberIdsOf(memberIds))
                        }
                        // The nested copies replace only the panel's expanded flag and leave the
                        // other details and state fields as they were.
                        state.copy(selectedMember = details.copy(panel = details.panel.copy(expanded = expanded)))
                    } else {
                        state
                    }
                }
            }
            24 -> return (receiver as Members).status
            // Unlike kind 0, there is no null check here: uiState.value and its sheet are used
            // directly.
            25 -> (receiver as JobDetailsViewModel).uiState.value.sheet.setVisible(false)
            26 -> (receiver as JobDetailsViewModel).uiState.update { it.copy(activeDialog = null) }
            27 -> (receiver as JobDetailsViewModel).effects.send(JobDetailsBackEffect)
            28 -> (receiver as WeeklyReportsViewModel).reload()
            else -> (receiver as WeeklyReportsViewModel).effects.send(ScreenViewEvent.WEEKLY_REPORTS)
        }
        // Every branch that does not return early reaches this line, so those kinds yield Unit.
        return Unit
    }
}

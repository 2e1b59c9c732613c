/*
 * Renders one navigation destination chosen by an integer selector, sharing one modifier and one
 * untyped navigation handler. Most branches cast the handler to the type their screen expects, get
 * a Hilt view model, draw the screen and then connect the view model's events or state flow back
 * to the handler. The last branch shows a collapsed bottom sheet instead. The selector must match
 * the handler's type, because a mismatched pair fails the cast during composition.
 */
package app.features.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.AccountScreen
import app.account.AccountViewModel
import addtask.view.AddTaskView
import addtask.view.AddTaskViewModel
import app.callbacks.NavHandler
import app.collectors.EventCollector
import app.compose.lambda.FeatureRationale
import app.compose.lambda.PermissionsViewModelRef
import app.effects.ObserveEvents
import app.feature.CollectNavEvents
import app.handlers.AccountNavHandler
import app.handlers.PermissionsNavHandler
import app.handlers.ResumeTimerNavHandler
import app.lambdas.SheetContentLambda
import app.project.CreateProjectNavHandler
import app.resume.TimerResumeScreen
import app.resume.TimerViewModel
import app.routing.AddTaskNavHandler
import app.routing.FormOptionSelectorNavHandler
import app.routing.TaskDetailsNavHandler
import app.selector.FormOptionSelectorScreen
import app.selector.FormOptionSelectorViewModel
import app.sheets.BottomSheetContainer
import com.obleza.feature.permissions.api.PermissionsRationaleArgument
import taskdetails.TaskDetailsView
import taskdetails.TaskDetailsViewModel

class DestinationContent(
    val control: Modifier,
    val actions: NavHandler,
    val repositories: Int) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // Values above 5 and all negative values fall through to the create-project sheet.
        when (repositories) {

            0 -> {
                // Permissions rationale bottom sheet
                val navHandler = actions as PermissionsNavHandler
                // The feature id is decoded from this entry's typed route, so this branch only
                // works for entries navigated with a PermissionsRationaleArgument.
                val featureId = backStackEntry.toRoute<PermissionsRationaleArgument>().featureId
                // Unlike the other branches, this view model is scoped explicitly to the given
                // back-stack entry rather than to the default view-model store owner.
                val viewModel: PermissionsViewModelRef = hiltViewModel(backStackEntry)
                FeatureRationale(control, featureId, viewModel)
                // Here navigation is driven from the view model's state flow rather than from an
                // events stream.
                CollectNavEvents(viewModel.stateFlow, navHandler)
            }

            1 -> {
                // Form option selector
                val navHandler = actions as FormOptionSelectorNavHandler
                val viewModel: FormOptionSelectorViewModel = hiltViewModel()
                FormOptionSelectorScreen(control, viewModel)
                // Keying remember on the handler keeps one EventCollector across recompositions
                // and builds a new one only when the handler changes; its first argument differs
                // per screen (4, 5, 16, 17, 18).
                ObserveEvents(viewModel.events, block = remember(navHandler) { EventCollector(4, navHandler, null) })
            }

            2 -> {
                // Task details
                val navHandler = actions as TaskDetailsNavHandler
                val viewModel: TaskDetailsViewModel = hiltViewModel()
                TaskDetailsView(control, viewModel)
                // The same pattern as above, with the collector built for the task-details
                // handler.
                ObserveEvents(viewModel.events, block = remember(navHandler) { EventCollector(5, navHandler, null) })
            }

            3 -> {
                // Account
                val navHandler = actions as AccountNavHandler
                val viewModel: AccountViewModel = hiltViewModel()
                AccountScreen(control, viewModel)
                ObserveEvents(viewModel.events, block = remember(navHandler) { EventCollector(16, navHandler, null) })
            }

            4 -> {
                // Add task
                val navHandler = actions as AddTaskNavHandler
                val viewModel: AddTaskViewModel = hiltViewModel()
                AddTaskView(control, viewModel)
                ObserveEvents(viewModel.events, block = remember(navHandler) { EventCollector(17, navHandler, null) })
            }

            5 -> {
                // Resume timer
                val navHandler = actions as ResumeTimerNavHandler
                val viewModel: TimerViewModel = hiltViewModel()
                TimerResumeScreen(control, viewModel)
                ObserveEvents(viewModel.events, block = remember(navHandler) { EventCollector(18, navHandler, null) })
            }

            else -> {
                // Create project bottom sheet
                val navHandler = actions as CreateProjectNavHandler
                // The sheet starts collapsed, and rememberComposableLambda keeps the sheet-content
                // lambda stable across recompositions under a fixed key.
                BottomSheetContainer(
                    expanded = false,
                    content = rememberComposableLambda(1089045332, true, SheetContentLambda(18, control, navHandler)))
            }
        }
    }
}

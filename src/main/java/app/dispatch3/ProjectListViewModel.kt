/*
 * Keeps the project list screen's state and one-off effects, both exposed from a single timed
 * state built from defaultState and modeFactory. It also offers two static helpers that act on a
 * given instance. selectFilter rewrites the state with a new tab index and shows the fab menu only
 * on the ALL tab. launchJob runs an item's project list action in a coroutine, passing the view
 * model's repository, preferences, navigator and lifecycle scope.
 */
package app.dispatch3

import androidx.lifecycle.viewModelScope
import app.actions.DispatchAdapter
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.flow.ShowAllAction
import app.reports2.TaskItem
import app.ui2.ComponentHandler
import app.ui2.ScreenViewModel
import app.ui2.createTimedState
import kotlinx.coroutines.launch

class ProjectListViewModel(
        private val projectRepo: ShowAllAction,
        private val preferences: DispatchAdapter,
        private val navigator: ComponentHandler,
        analyticsManager: AnalyticsManager) : ScreenViewModel(analyticsManager) {
    companion object {

        /**
         * The index must be a valid position in tabs, or tabs[index] throws; for example, with
         * tabs [ALL, other], index 0 gives fabMenuVisible true and index 1 gives false.
         */
        fun selectFilter(viewModel: ProjectListViewModel, index: Int) {
            viewModel.state.value = viewModel.state.value.copy(
                selectedIndex = index,
                fabMenuVisible = viewModel.state.value.tabs[index] == ProjectListTab.ALL
            )
        }

        fun launchJob(viewModel: ProjectListViewModel, item: TaskItem) {
            // The action runs on viewModelScope, so it is cancelled when the view model is
            // cleared, while the separate lifecycle scope is handed to the item for its own use.
            viewModel.viewModelScope.launch {
                item.runProjectListAction(
                        scope = viewModel.scope,
                        projectRepo = viewModel.projectRepo,
                        preferences = viewModel.preferences,
                        navigator = viewModel.navigator
                ) {
                }
            }
        }

    }

    private val scope = lifecycleScopeOf()

    override fun getScreenName() = ScreenViewEvent.PROJECTS

    /**
     * state and effects below both delegate to this one object, so they always reflect the same
     * underlying source.
     */
    private val sharedState = createTimedState(
            ::defaultState,
            ::modeFactory)
    val state by sharedState::source

    val effects by sharedState::effectFlow

}

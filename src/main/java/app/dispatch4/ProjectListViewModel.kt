/*
 * Keeps the project list screen's state in two flows: a search state whose text is read when
 * projects load, and a list state built by a timed-state helper from a default-state reference and
 * a load continuation. Search edits replace the whole SearchState, while resetSelectionId changes
 * only the selection id. The companion writes a filter term straight into the search filter. The
 * filter, repository and flows are internal so the top-level load and selection functions in this
 * package can use them.
 */
package app.dispatch4

import androidx.lifecycle.ViewModel
import app.actions.ActionInvoker
import app.analytics2.AnalyticsManager
import app.compose.ClosureAdapter
import app.compose.util2.lifecycleScopeOf
import app.flow.ProjectFilter
import app.flow.ShowAllAction
import app.lambdas.LoadContinuation
import app.navigation4.NavigationScope
import app.screens.DispatchingFunction1
import app.session.OrganizationManager
import app.sessions.FavoriteProjectRepository
import app.tracker.state.Trackable
import app.tracker.state.WorkTracker
import app.ui.lambdas.DispatchingInvoker
import app.ui.lambdas.ReceiverActionLambda
import app.ui2.UiEffects
import gr.c2_2
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProjectListViewModel(
    sessionServiceApi: OrganizationManager,
    trackerServiceModule: WorkTracker,
    searchFilter: ShowAllAction,
    projectRepository: FavoriteProjectRepository,
    analyticsManager: AnalyticsManager
) : ViewModel() {

    private val sessionServiceApi: OrganizationManager
    private val trackerServiceModule: WorkTracker
    /**
     * loadProjects uses this to load filtered projects, and applyFilter expects it to be a
     * ProjectFilter.
     */
    internal val searchFilter: ShowAllAction
    /**
     * loadProjects observes favorites through it, and selectProject sets or removes them.
     */
    internal val projectRepository: FavoriteProjectRepository
    private val analyticsManager: AnalyticsManager

    private val scope: NavigationScope
    private var selectionJob: c2_2? = null
    private var selectedKey: Trackable? = null
    private var isLoading = false

    /**
     * loadProjects reads its current text once per call to build FilterParams, so later edits need
     * a new load to take effect.
     */
    internal val searchState: MutableStateFlow<SearchState>
    internal val stateFlow: MutableStateFlow<ProjectListState>
    /**
     * Read-only side of the same createTimedState result that supplies stateFlow.
     */
    internal val listFlow: StateFlow<ProjectListState>
    internal val searchFlow: StateFlow<SearchState>

    companion object {
        // Stores the filter term on the filter and publishes it to its listeners.
        @JvmStatic
        fun applyFilter(viewModel: ProjectListViewModel, filter: String) {
            // The cast throws ClassCastException if the view model was given a different
            // ShowAllAction.
            val projectFilter = viewModel.searchFilter as ProjectFilter
            projectFilter.filterTerm = filter
            projectFilter.filterTermUpdates.publish(filter)
        }
    }

    init {
        this.sessionServiceApi = sessionServiceApi
        this.trackerServiceModule = trackerServiceModule
        this.searchFilter = searchFilter
        this.projectRepository = projectRepository
        this.analyticsManager = analyticsManager
        this.scope = lifecycleScopeOf(this)
        // Starts with empty text, and both handlers are references to this view model's
        // onSearchTextChanged and onSearchClear.
        this.searchState = MutableStateFlow(
            SearchState(
                "",
                DispatchingFunction1(
                    1,
                    this,
                    ProjectListViewModel::class.java,
                    "onSearchTextChanged",
                    "onSearchTextChanged(Ljava/lang/String;)V",
                    0,
                    2
                ),
                ReceiverActionLambda(
                    0,
                    this,
                    ProjectListViewModel::class.java,
                    "onSearchClear",
                    "onSearchClear()V",
                    0,
                    5
                )
            )
        )
        // Returns the writable flow first and the read-only flow second, matching the assignments
        // below.
        val stateFlowPair: Pair<MutableStateFlow<ProjectListState>, StateFlow<ProjectListState>> =
            UiEffects.createTimedState(
                this,
                ActionInvoker(
                    0,
                    this,
                    ProjectListViewModel::class.java,
                    "defaultState",
                    "defaultState()Lcom/obleza/feature/home/view/projects/ProjectListState;",
                    0,
                    10
                ),
                LoadContinuation(this, 8),
                6
            )
        this.stateFlow = stateFlowPair.first
        this.listFlow = stateFlowPair.second
        this.searchFlow = searchState.asStateFlow()
    }

    /**
     * A new random id on every call makes the copied state unequal to the previous one, so
     * StateFlow collectors always receive it.
     */
    fun resetSelectionId() {
        stateFlow.update(fun(input: ProjectListState): ProjectListState {
            return input.copy(
                selectionId = UUID.randomUUID().toString()
            )
        })
    }

    /**
     * Rebuilds both handlers with the new text instead of copying them. Only the search flow
     * changes here, so the filter term still needs applyFilter.
     */
    fun setSearchText(text: String) {
        searchState.update(fun(input: SearchState): SearchState {
            return SearchState(
                text,
                ClosureAdapter(
                    1,
                    this,
                    ProjectListViewModel::class.java,
                    "onSearchTextChanged",
                    "onSearchTextChanged(Ljava/lang/String;)V",
                    0,
                    6
                ),
                DispatchingInvoker(
                    0,
                    this,
                    ProjectListViewModel::class.java,
                    "onSearchClear",
                    "onSearchClear()V",
                    0,
                    6
                )
            )
        })
    }
}

/*
 * Drives the project selector screen by reading the route arguments, choosing a project source and
 * publishing a ProjectSelectorState through a StateFlow. Searches run as coroutines in
 * viewModelScope and write their results into the shared state. The callbacks stored in that state
 * call back into this class, which updates the search term or the selection. The init block runs
 * an initial empty search and, when the route carries a project id, preselects that project.
 */
package projectselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.actions.DispatchAdapter
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.analytics3.SelectionType
import app.compat.CompatAdapter
import app.di.ProviderHolder
import app.model.SystemServices
import app.navigation4.ActionHandler
import app.fonts.ItemsProvider
import app.reports2.ProjectItem
import app.scope.lifecycleScopeOf
import app.ui2.ScreenViewModel
import app.ui2.UrlLoader
import com.obleza.android.feature.selector.project.SelectProjectNavArgument
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProjectSelectorViewModel(
    savedStateHandle: SavedStateHandle,
    dataServiceModuleApi: SystemServices,
    val dataService: DispatchAdapter,
    projectListSelectorSourceFactory: ProviderHolder,
    projectListSelectorSource: CompatAdapter,
    analyticsManager: AnalyticsManager
): ScreenViewModel(
    analyticsManager = analyticsManager ) {
    /**
     * Declared before init so the flow already exists when init calls searchProjects and
     * state.update.
     */
    val state = MutableStateFlow(
        ProjectSelectorState.DEFAULT.copy(
             onProjectSelected = ::onProjectSelected,
            onCloseClicked = ::onDismiss,
             onSearchTermChanged = ::onSearchTermChanged,
            onSearchCleared = ::onSearchCleared
        )
    )

    val projectIds: List<Long>?
    val scope: ActionHandler
    val uiState: StateFlow<ProjectSelectorState>
    val source: ItemsProvider
    var searchJob: Job? = null
    var loadJob: Job? = null

    init {
        val projectId = savedStateHandle.toRoute<SelectProjectNavArgument>().projectId
        projectIds = savedStateHandle.toRoute<SelectProjectNavArgument>().projectIds
        scope = lifecycleScopeOf()
        uiState = state.asStateFlow()

        // A null or empty id list uses the injected source, while a list such as [3, 7] wraps the
        // domain model in a UrlLoader limited to those ids.
        source = if (projectIds.isNullOrEmpty())
            projectListSelectorSource else UrlLoader(
                projectListSelectorSourceFactory.provider.component.domainModel.get(),
                projectIds
            )

        searchProjects("")
        // The selection is set only when the domain model finds the project; otherwise it stays
        // null.
        projectId?.let {
            dataServiceModuleApi.domainModel.getProject(it)?.let { project ->
                val selection = ProjectItem(project)
                state.update { value ->
                    value.copy(
                        selection = selection
                    )
                }
            }
        }
    }

    fun searchProjects(withTerm: String) {
        // Cancelling the previous search stops a slower, older search from overwriting the results
        // of a newer term.
        searchJob?.cancel()
         searchJob = viewModelScope.launch {
            // When search returns null the project list stays unchanged; otherwise each emitted
            // list replaces the whole list.
            source.search(withTerm)?.onEach { data ->
                state.update {
                    it.copy(projects = data)
                }
            }?.collect()
        }
    }

    private fun onProjectSelected(project: ProjectItem) {
        state.update { it.copy(selection = project) }
    }

    private fun onSearchTermChanged(term: String) {
        // The term is stored before searching, so the field shows the typed text before any
        // results arrive.
        state.update { it.copy(searchTerm = term) }
        searchProjects(term)
    }

    private fun onSearchCleared() {
        onSearchTermChanged("")
    }

    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.SELECTION.apply {
            details = SelectionType.PROJECT
        }
    }
}

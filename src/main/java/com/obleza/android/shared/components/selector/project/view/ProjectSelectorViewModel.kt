/*
 * Backs a project picker by holding its state and reporting the user's choice. The state starts
 * from the initial value and is wired to this view model's handlers, so UI callbacks route back
 * here. Projects load once on creation with an empty search, then again for each search change. A
 * project id in saved state preselects a project, and the result goes out as a one-shot event when
 * a project is picked or the picker is dismissed.
 */
package com.obleza.android.shared.components.selector.project.view

import analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obleza.android.service.data.api.objects.BaseProject
import com.obleza.android.service.data.api.objects.Project
import com.obleza.android.shared.utils.BaseViewModel
import dataservice.DataServiceModuleApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.eventFlow
import projects.ProjectRepository
import screens.ScreenType
import selectorevents.ProjectSelectorEvent
import selectorstate.ProjectSelectorState

internal class ProjectSelectorViewModel(
  savedStateHandle: SavedStateHandle,
  private val dataServiceModuleApi: DataServiceModuleApi,
  private val repository: ProjectRepository,
  analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {
  /**
   * The handlers are bound method references, so every state copy keeps calling back into this
   * instance.
   */
  private val mutableState =
    MutableStateFlow(
      ProjectSelectorState.Initial.copy(
        onProjectSelected = ::onProjectSelected,
        onDismiss = ::onDismiss,
        onSearchTermChanged = ::onSearchTermChanged,
        onSearchCleared = ::onSearchCleared,
      )
    )

  val events = eventFlow<ProjectSelectorEvent>(this)
  val uiState = mutableState.asStateFlow()

  private var contentJob: Job? = null
  private var selectionJob: Job? = null

  init {
    updateContent("")

    // The id is stored as a String and parsed, so "42" becomes 42L; a non-numeric id or an unknown
    // project leaves nothing preselected.
    savedStateHandle.get<String>("project_id")?.toLongOrNull()?.let {
      dataServiceModuleApi.findProject(it)?.let { project -> mutableState.update { state -> state.copy(selectedProject = project) } }
    }
  }

  private fun updateContent(searchTerm: String) {
    // Cancelling the previous load stops a slower, older search from overwriting results for a
    // newer term.
    contentJob?.cancel()
    contentJob =
      viewModelScope.launch {
        // The load runs on the repository's io dispatcher, and the term is stored with its own
        // result so the two always match.
        withContext(repository.dispatchers.io) { repository.loadProjects(searchTerm) }.let { result ->
          mutableState.update { it.copy(projects = result, searchTerm = searchTerm) }
        }
      }
  }

  private fun onProjectSelected(project: BaseProject) {
    mutableState.update { it.copy(selectedProject = project) }
    // Only the latest selection's event is kept in flight; an earlier send still pending is
    // cancelled.
    selectionJob?.cancel()
    selectionJob =
      viewModelScope.launch {
        // A selection that is a BaseProject but not a Project is reported as Dismissed(null).
        events.send(ProjectSelectorEvent.Dismissed(project as? Project))
      }
  }

  private fun onSearchTermChanged(searchTerm: String) {
    updateContent(searchTerm)
  }

  private fun onSearchCleared() {
    updateContent("")
  }

  // Hands the current selection back when the selector is closed; only full projects are returned.
  private fun onDismiss() {
    events.send(ProjectSelectorEvent.Dismissed(mutableState.value.selectedProject as? Project))
  }

  override fun screenType(): ScreenType = ScreenType.ProjectSelector.apply { variant = 2 }
}

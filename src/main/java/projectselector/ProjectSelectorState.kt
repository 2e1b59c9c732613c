/*
 * Immutable screen state for the project selector, carrying the selection, the listed projects,
 * the search term and the callbacks the screen invokes.
 */
package projectselector

import app.reports2.ReportEntity
import app.reports2.ProjectItem

data class ProjectSelectorState(
    val screenTitle: String? = null,
    val selection: ReportEntity?,
    val projects: List<ProjectItem>,
    val searchTerm: String,
    val onProjectSelected: (ProjectItem) -> Unit,
    val onCloseClicked: Function0<*>,
    val onSearchTermChanged: ((String) -> Unit)?,
    val onSearchCleared: Function0<*>?
) {
    companion object {
        /**
         * DEFAULT has no-op callbacks and no clear handler, so callers copy it and supply real
         * handlers.
         */
        val DEFAULT = ProjectSelectorState(
            selection = null,
            projects = emptyList(),
            searchTerm = "",
            onProjectSelected = {},
            onCloseClicked = {},
            onSearchTermChanged = {},
            onSearchCleared = null
        )
    }
}

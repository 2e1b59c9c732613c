/*
 * Holds project rows and an optional view-all handler; EMPTY has neither.
 */
package app.map

data class ProjectListState(
    val projects: List<ProjectListItem>,
    val onViewAllClicked: (() -> Unit)?,
) {
    companion object {
        val EMPTY = ProjectListState(emptyList(), null)
    }
}

/*
 * Holds everything the project list screen draws from: tabs, selected index, floating menu state,
 * and the callbacks that user actions trigger.
 */
package app.dispatch3

import app.ui.avatar.FabMenuState

data class ProjectListViewModeState(
    val tabs: List<ProjectListTab>,
    val selectedIndex: Int,
    val fabMenuVisible: Boolean,
    val onModeChange: (Int) -> Unit,
    val onOpenTaskDetails: (Long) -> Unit,
    val fabMenuState: FabMenuState,
    val onCreateProject: (() -> Unit)?,
    val onAddTask: () -> Unit
)

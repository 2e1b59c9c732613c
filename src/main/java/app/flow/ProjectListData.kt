/*
 * Carries one emission of the project list: projects by key, the current tracking target and two
 * flags. DEFAULT is an empty, untracked, non-creating starting value.
 */
package app.flow

import app.tracker.state.Trackable
import app.tracker.state.UntrackableState

data class ProjectListData(
    val data: Map<*, *>,
    val currentSelection: Trackable,
    val isTrackingNow: Boolean,
    val canCreateProject: Boolean,
) {
    /**
     * Default data state
     */
    companion object {
        val DEFAULT = ProjectListData(emptyMap<Any?, Any?>(), UntrackableState, false, false)
    }
}

/*
 * Adapts a stream of filtered projects into ProjectListData, forwarding one result downstream for
 * each FilteredProjects it receives.
 */
package app.flow

import app.model.FilteredProjects
import app.tracker.state.TrackerState
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectListMapper(
    val upstream: FlowCollector<ProjectListData>,
    val selectionSource: TrackerState,
    val isTracking: Boolean,
    val filterAction: BaseRepository,
) : FlowCollector<FilteredProjects> {

    override suspend fun emit(value: FilteredProjects) {
        // currentSelection and canCreateProject are read again on every emit, while isTrackingNow
        // always repeats the flag captured when the mapper was built.
        val data = ProjectListData(
                data = value.projects,
                currentSelection = selectionSource.getTarget(),
                isTrackingNow = isTracking,
                canCreateProject = filterAction.store.canCreateProject(),
            )
        upstream.emit(data)
    }
}

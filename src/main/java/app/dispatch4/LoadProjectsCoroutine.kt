/*
 * Builds the project list stream: loads projects filtered by the current search text, combines
 * them with the observed favorites, and forwards every combined emission to the collector.
 */
package app.dispatch4

import app.flow.FilterParams
import app.screens.CombineProjectsLambda
import app.tracker.state.TrackerState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

suspend fun loadProjects(
    context: ProjectListViewModel,
    collector: FlowCollector<Any?>,
    value: TrackerState,
) {
    val projects = context.searchFilter.load(FilterParams(context.searchState.value.value))
    val favorites = context.projectRepository.observeFavoriteProject()
    collector.emitAll(combine(projects, favorites, CombineProjectsLambda(3, null, 1)))
}

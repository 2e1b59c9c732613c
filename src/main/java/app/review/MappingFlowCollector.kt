/*
 * Forwards values to a downstream collector, filtering or mapping them by a mode number fixed at
 * construction. Each mode expects one input type; modes 0, 1, 3 and the default use hard casts and
 * fail on any other type.
 */
package app.review

import app.coroutines.util.ClassPathEntry
import app.favorite.FavoriteProject
import app.map.HomeState
import app.tracker.state.WorkTrackerState
import app.ui3.SheetVisibility
import app.flow5.j_2

class MappingFlowCollector<T>(
    private val downstream: j_2<T>,
    private val mode: Int
) : j_2<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Only true passes; false is dropped.
            0 -> if (value as Boolean) {
                downstream.emit(value as T)
            }
            1 -> {
                val classPathEntry = value as ClassPathEntry
                // Emits only once the sheet has settled hidden, with current and target both
                // Hidden.
                if (classPathEntry.currentValue == classPathEntry.targetValue && classPathEntry.currentValue == SheetVisibility.Hidden) {
                    downstream.emit(value as T)
                }
            }
            // Any value other than an active tracker state, including values of other types, emits
            // false.
            2 -> downstream.emit((value is WorkTrackerState && value.timerTrackingData.isActive) as T)
            3 -> downstream.emit((value as List<FavoriteProject>).map { it.projectId } as T)
            4 -> {
                val value2 = value as? WorkTrackerState
                if (value2 != null && value2 is WorkTrackerState && !value2.timerTrackingData.isActive) {
                    downstream.emit(value as T)
                }
            }
            5 -> {
                val value2 = value as? List<*>
                if (value2?.isNotEmpty() == true) {
                    downstream.emit(value as T)
                }
            }
            else -> downstream.emit((value as HomeState).tabSelectorState.selectedTab() as T)

        }
    }
}

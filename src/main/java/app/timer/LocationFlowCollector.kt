/*
 * Starts the tracker view model's location collections. Location events go to
 * LocationConsentCollector, while permission status and throttled location updates are combined
 * and handed to LocationStateCollector. Each call suspends while it collects, and collectLatest
 * cancels unfinished handling when a newer value arrives.
 */
package app.timer

import collectors.LocationStateCollector
import app.map.ui.StateResetter
import app.location4.ThrottledFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import locationevents.LocationEventHub

/**
 * Collects the view model's location event and location tracking flows.
 */
class LocationFlowCollector(private val viewModel: TrackerViewModel) {
    suspend fun collectUnavailable(scope: CoroutineScope) {
        // The view model's context must be a LocationEventHub, or this cast throws.
        val source = (viewModel.context as LocationEventHub).locationEventsSharing.source
        source.asSharedFlow().collectLatest(LocationConsentCollector(viewModel))
    }

    suspend fun collectLocation(scope: CoroutineScope) {
        val flow = viewModel.permissionService.statusFlow
        val locationFlow = viewModel.locationTrackingService.locationFlow
        val throttled = ThrottledFlow(locationFlow, 2)
        val reset = StateResetter(3, null)
        combine(
            flow,
            throttled,
            reset,
        ).collectLatest(LocationStateCollector(22, viewModel, null))
    }
}

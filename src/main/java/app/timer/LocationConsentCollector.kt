/*
 * Reacts to location events by checking the activity recognition permission and its availability,
 * then writes either a consent request or null into the view model's screen state. Events other
 * than ConsentRequiredEvent return without touching any state.
 */
package app.timer

import design.ConsentAction
import kotlinx.coroutines.flow.update
import locationevents.ConsentRequiredEvent
import locationevents.LocationEvent
import app.sync.AvailabilityGroup
import app.sync.PermissionFeatures
import app.sync.PermissionStatus
import app.sync.TrackingFeatureRequest

/**
 * Handles location events: on a consent-required event it shows or clears the
 * location consent request in the screen state.
 */
class LocationConsentCollector(private val viewModel: TrackerViewModel) : suspend (LocationEvent) -> Unit {
    override suspend fun invoke(event: LocationEvent) {
        val permissionManager = viewModel.permissionService
        if (event !is ConsentRequiredEvent) return
        val feature = PermissionFeatures.activityRecognition
        val available = feature.checkStatus(permissionManager.context).readyState
        val availability = feature.createAvailability(permissionManager.context)
        (availability as AvailabilityGroup).observePermission()
        // Consent counts as granted only when the status is ready and the availability group
        // reports available. If either check is false, the request carries the timer location
        // status, an action bound to the feature and the dismiss callback.
        val consentGranted = available && availability.isAvailable()
        val state = if (consentGranted) null else
            ConsentRequest(
                TrackingFeatureRequest(listOf(PermissionStatus.LOCATION_TIMER)),
                ConsentAction(viewModel, 1, feature, available),
                viewModel::dismissConsentRequest,
                feature
            )
        val flow = viewModel.featureStateFlow
        // Only screenState changes; the rest of the feature state is copied as it is.
        flow.update { old -> old.copy(screenState = state) }
    }
}

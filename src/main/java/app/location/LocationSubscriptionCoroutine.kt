/*
 * Runs one of two long-lived jobs for a LocationTracker, chosen by kind. Kind 0 collects lifecycle
 * states with collectLatest, which cancels the handling of a state when a newer one arrives. Any
 * other kind keeps polling for a location.
 */
package app.location

import app.flow.ProjectLoadingCoroutine
import app.location3.LocationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import logging.AppLogger
import java.util.concurrent.TimeUnit

internal class LocationSubscriptionCoroutine(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val locator: LocationTracker
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                AppLogger.log("subscribing for lifecycle events")
                val lifecycleStateObserver = locator.lifecycleStateObserver
                lifecycleStateObserver.getState()
                    .collectLatest(ProjectLoadingCoroutine(1, locator, scope, null))
                return Unit
            }
            else -> {
                AppLogger.log("request location when moving")
                // Keeps requesting an accurate location once a minute while the scope is alive
                while (scope.isActive) {
                    locator.locationResolver.fetchCurrentLocation(LocationType.ACCURATE)
                    delay(TimeUnit.MINUTES.toMillis(1L))
                }
                return Unit
            }
        }
    }
}

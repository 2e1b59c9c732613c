/*
 * Samples an accurate location five times, waiting one second before each request, so one run
 * lasts about five seconds.
 */
package app.location

import app.location3.LocationType
import kotlinx.coroutines.delay

internal class LocationSampleLoop(private val tracker: LocationTracker) {
    suspend fun run() {
        val dataRequest = tracker.locationResolver
        val attempts = 5
        var attempt = 0
        while (attempt < attempts) {
            delay(1000)
            dataRequest.fetchCurrentLocation(LocationType.ACCURATE)
            ++attempt
        }
    }
}

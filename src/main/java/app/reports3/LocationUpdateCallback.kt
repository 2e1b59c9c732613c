/*
 * Converts each batch of fused location results into AppLocation values with LocationMapper and
 * pushes them into a producer channel, so location updates reach a coroutine consumer.
 */
package app.reports3

import app.analytics2.AppLogger
import app.location5.LocationMapper
import applocation.AppLocation
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Location callback that converts GMS Locations to domain AppLocation objects
 * and sends them to the producer channel.
 */
class LocationUpdateCallback(
    val updateSink: ProducerScope<AppLocation>
) : LocationCallback() {
    /**
     * Availability changes are ignored; only actual fixes reach the channel.
     */
    override fun onLocationAvailability(availability: LocationAvailability) { }

    override fun onLocationResult(result: LocationResult) {
        AppLogger.instance.log("New location: ${result.lastLocation}")
        val locations = result.locations.map(LocationMapper::toLocationFix)
        for (fix in locations) {
            // trySend never suspends, so a fix is dropped instead of blocking the callback thread
            // if the channel is closed or full.
            updateSink.trySend(fix)
        }
    }
}

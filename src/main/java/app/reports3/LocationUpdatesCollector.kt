/*
 * Drives location work for the map dialog. One loop restarts tracking for the latest site every
 * two seconds while a scope is active. A producer body registers a LocationUpdateCallback on the
 * main looper and keeps it registered until the channel closes. A thrown error or a failed request
 * task closes the channel with that error.
 */
package app.reports3

import android.annotation.SuppressLint
import android.os.Looper
import app.analytics2.AppLogger
import applocation.AppLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

class LocationUpdatesCollector(
    private val repository: SiteLocationRepository
) {

    suspend fun trackWhileActive(scope: CoroutineScope) {
        while (scope.isActive) {
            repository.trackerServiceModule.startTracking(repository.latestSite.get())
            delay(TimeUnit.SECONDS.toMillis(2L))
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun collectLocationUpdates(updateSink: ProducerScope<AppLocation>) {
        val callback = LocationUpdateCallback(updateSink)

        AppLogger.instance.log("start active updates")
        try {
            repository.locationClient.value.requestLocationUpdates(
                repository.locationRequest,
                callback,
                Looper.getMainLooper(),
            ).addOnFailureListener { updateSink.close(it) }
        } catch (e: Exception) {
            AppLogger.instance.log("map dialog failed to start location updates: $e")
            updateSink.close(e)
        }
        // Suspends until the consumer cancels or the channel is closed, including by either
        // failure path above, then removes the same callback instance.
        updateSink.awaitClose {
            repository.locationClient.value.removeLocationUpdates(callback)
        }
    }
}

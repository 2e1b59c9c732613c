/*
 * Turns fused-client location updates into a shared flow of LocationEvents, delivered through a
 * mode-0 LocationUpdateCallback.
 */
package app.location3

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationServices
import app.location5.LocationRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.shareIn
import logging.AppLogger
import app.permissions.PermissionStateProvider
import java.util.concurrent.TimeUnit

/**
 * Provides a shared flow that requests location updates every [intervalSeconds] seconds
 */
class LocationUpdateRequester(permissionStateObserver: PermissionStateProvider, context: Context) {

    val permissionObserver = permissionStateObserver

    val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    fun observeLocationUpdates(intervalSeconds: Long, scope: CoroutineScope): Flow<LocationEvent> {
        val request = LocationRequests.highAccuracyRequest
            .setIntervalMillis(TimeUnit.SECONDS.toMillis(intervalSeconds))
            .build()

        // Permissions are checked once, when the flow is built, not when it is collected; without
        // them the caller gets an empty flow that completes at once.
        return if (permissionObserver.stateFlow().value.hasAllLocationPermissions()) {
            // With WhileSubscribed, the request starts for the first collector and stops after the
            // last one leaves. There is no replay, so late collectors miss earlier events, and
            // each call creates a separate shared flow.
            callbackFlow<LocationEvent> {
                val callback = LocationUpdateCallback(this, 0)
                fusedClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
                // awaitClose keeps the producer open until collection ends, then unregisters the
                // callback so updates stop.
                awaitClose { fusedClient.removeLocationUpdates(callback) }
            }
                .shareIn(scope, SharingStarted.WhileSubscribed())
        } else {
            AppLogger.log("lack permissions ${permissionObserver.stateFlow().value.permissions}")
            return emptyFlow()
        }
    }
}

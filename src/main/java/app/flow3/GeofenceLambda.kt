/*
 * Success listener for the geofencing task that GeofenceManager.registerGeofences starts; it logs
 * the count and request ids, then resumes the suspended caller with true.
 */
package app.flow3

import com.google.android.gms.location.GeofencingRequest
import iu.AppLogger
import kotlinx.coroutines.CancellableContinuation

internal class GeofenceLambda(
    private val geofencingRequest: GeofencingRequest,
    private val continuation: CancellableContinuation<Boolean>
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        AppLogger.logger.log("updated ${geofencingRequest.geofences.size} geofences succesfully! ${geofencingRequest.geofences.joinToString(transform = GeofenceRequestIdMapper)}")
        // If the caller was already cancelled, true is dropped and RegisterCancelHandler logs the
        // cause.
        continuation.resume(true, RegisterCancelHandler)
    }
}

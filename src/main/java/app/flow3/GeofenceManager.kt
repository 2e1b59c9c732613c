/*
 * Turns coordinates or JobSite lists into Play services geofences and registers them with a
 * GeofencingClient, with GeofenceBroadcastReceiver's PendingIntent as the event target. Both add
 * methods first call buildRequest and then registerGeofences. registerGeofences suspends until a
 * task listener resumes it. When location permissions are missing, it returns false without
 * calling the client. An empty list makes buildRequest return null, so nothing is registered and
 * the result is false.
 */
package app.flow3

import android.content.Context
import app.permissions.PermissionStateProvider
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import geofence.JobSite
import iu.AppLogger
import kotlinx.coroutines.suspendCancellableCoroutine

class GeofenceManager(
    private val permissionStateObserver: PermissionStateProvider,
    private val context: Context
) {
    companion object {
        fun buildRequest(geofenceList: List<Geofence>): GeofencingRequest? {
            if (geofenceList.isEmpty()) {
                AppLogger.logger.log("skip to register empty sites list")
                return null
            }
            return GeofencingRequest.Builder().run {
                // With both initial triggers, a geofence the device is already inside or outside
                // of fires an event as soon as it is added.
                setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_EXIT)
                addGeofences(geofenceList)
                build()
            }
        }
    }

    /**
     * The client is created at construction, so a Context is needed before any registration.
     */
    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)
    /**
     * Lazy, so the PendingIntent is built only on the first registration that passes the
     * permission check.
     */
    private val pendingIntent by lazy {
        GeofenceBroadcastReceiver.pendingIntent(context)
    }

    suspend fun registerGeofences(geofencingRequest: GeofencingRequest): Boolean =
        suspendCancellableCoroutine<Boolean> { continuation ->
            if (permissionStateObserver.stateFlow().value.hasAllLocationPermissions()) {
                geofencingClient.addGeofences(
                    geofencingRequest,
                    pendingIntent
                )
                    .addOnSuccessListener(GeofenceLambda(geofencingRequest, continuation))
                    .addOnFailureListener(GeofenceRegisterFailureHandler(geofencingRequest, continuation))
            } else {
                AppLogger.logger.log("lack of permissions to register geofences")
                continuation.resume(false, CancelledExecutionHandler)
            }
        }

    suspend fun addGeofence(
        id: String,
        latitude: Double,
        longitude: Double,
        radiusMeters: Float,
        monitorExit: Boolean
    ): Boolean {
        // With monitorExit false only entry transitions are monitored.
        val transitionTypeFlags = if (monitorExit) {
            // The flags are exclusive: with monitorExit true only exits are reported, not entries
            // as well.
            Geofence.GEOFENCE_TRANSITION_EXIT
        } else {
            Geofence.GEOFENCE_TRANSITION_ENTER
        }
        
        val geofence = Geofence.Builder().run {
            setRequestId(id)
            setCircularRegion(
                latitude,
                longitude,
                radiusMeters
            )
            setExpirationDuration(Geofence.NEVER_EXPIRE)
            setTransitionTypes(transitionTypeFlags)
            build()
        }
        
        // A one-element list never yields null, so the result always comes from registerGeofences.
        return buildRequest(listOf(geofence))?.let {
            registerGeofences(it)
        } ?: false
    }

    /**
     * Each site becomes one geofence that reports both entry and exit, so an empty sites list
     * returns false without contacting the client.
     */
    suspend fun addGeofences(sites: List<JobSite>): Boolean =
        buildRequest(sites.map { site ->
            AppLogger.logger.log(
                "creating geofence id=${site.id}, name=${site.name}, loc (${site.latitude}, ${site.longitude}, ${site.radius})"
            )
            with(Geofence.Builder()) {
                // Play services replaces an already registered geofence with the same request id,
                // so re-adding a site updates it.
                setRequestId(site.id.toString())
                // setCircularRegion takes the radius in meters as a Float, hence the conversion of
                // site.radius.
                setCircularRegion(
                    site.latitude,
                    site.longitude,
                    site.radius.toFloat()
                )
                setExpirationDuration(Geofence.NEVER_EXPIRE)
                setTransitionTypes(
                    Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT
                )
                build()
            }
        })?.let {
            registerGeofences(it)
        } ?: false
}

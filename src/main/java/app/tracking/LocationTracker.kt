/*
 * Resolves device location and publishes tracking events for the current target. resolveLocation
 * tries the cached flow value, then the last known fix, then a fresh accurate request, and finally
 * falls back to a placeholder. The first two are used only when they pass the threshold check.
 * stopTracking cancels the active job and clears the current site. If a site was set, it launches
 * a coroutine that resolves a location and emits an EXIT event for that site. Events go into a
 * buffered shared flow exposed read-only.
 */
package app.tracking

import android.os.SystemClock
import androidx.core.view.l_2
import geofence.GeofenceMonitor
import app.location3.DataRequest
import app.location3.LocationPriority
import app.location3.LocationRepository
import app.location3.LocationUpdateRequester
import app.location5.LocationMapper
import app.logging.AppLogger
import app.sessions.MonitoredSitesSync
import applocation.AppLocation
import com.obleza.norsarix.core.LocationEventType
import com.obleza.norsarix.core.LocationUpdate
import com.obleza.norsarix.core.LocationUpdateActive
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Resolves the device location and emits tracking events for the current tracking target
 */
class LocationTracker(
    private val locationSource: LocationUpdateRequester,
    private val jobSiteManager: GeofenceMonitor,
    private val trackingState: TrackingState,
    private val locationResolver: DataRequest,
    private val monitoredSitesRepository: MonitoredSitesSync
) {
    companion object {
        /**
         * Fallback for when no fix is obtained; its time is replaced on each use.
         */
        private val UNKNOWN_LOCATION = AppLocation(0L, 0.0, 0.0, 999999f)

        /**
         * Emits a tracking event for the current tracking target, if there is one
         */
        fun emitTrackingEvent(
            ext: LocationTracker,
            location: AppLocation,
            eventType: LocationEventType,
            siteId: Long?
        ) {
            // Nothing is emitted when there is no target. The event carries the given site id, the
            // target's project id and its optional task id.
            ext.trackingState.target.get()?.let { target ->
                ext.trackingEvents.tryEmit(
                    TrackingDataEvent(
                        LocationUpdate(Date(location.time), l_2.l0(location), eventType),
                        LocationUpdateActive(siteId, target.projectMetadata.project.id, target.task?.id)
                    )
                )
            }
        }
    }

    private var activeJob: Job? = null
    /**
     * Up to 100 events wait for slow collectors, with the oldest dropped, so tryEmit never fails;
     * with no subscribers, emitted events are discarded.
     */
    private val trackingEvents: MutableSharedFlow<TrackingDataEvent> = MutableSharedFlow(0, 100, BufferOverflow.DROP_OLDEST)
    val trackingEventsFlow = trackingEvents.asSharedFlow()

    /**
     * Resolves the best available location using cached data or fresh requests
     */
    suspend fun resolveLocation(accuracyThreshold: Long): AppLocation {
        // The cast throws if the resolver is not a LocationRepository.
        val lm = locationResolver as LocationRepository
        // First try cached location flow
        lm.locationFlow.state.value?.let { cached ->
            if (l_2.g(cached) < accuracyThreshold) {
                // A cached fix is returned with the current time, converted from elapsed realtime,
                // rather than its own timestamp.
                return cached.copy(time = LocationMapper.elapsedToEpochMillis(SystemClock.elapsedRealtimeNanos()))
            }
        }

        // Try last known location
        lm.fetchLastKnownLocation()?.let { lastKnown ->
            if (l_2.g(lastKnown) < accuracyThreshold) {
                // Same time rewrite as for the cached fix.
                return lastKnown.copy(time = LocationMapper.elapsedToEpochMillis(SystemClock.elapsedRealtimeNanos()))
            }
        }

        // Request fresh location
        return lm.fetchCurrentLocation(LocationPriority.ACCURATE)
            ?: UNKNOWN_LOCATION.copy(time = LocationMapper.elapsedToEpochMillis(SystemClock.elapsedRealtimeNanos()))
    }

    /**
     * Stops current tracking and cleans up resources
     */
    @Synchronized
    fun stopTracking(scope: CoroutineScope) {
        AppLogger.shared.log("stopping active tracking")

        // Cancel and clear happen under the lock so two concurrent stops cannot both act on the
        // same job.
        activeJob?.cancel(null)
        activeJob = null


        // getAndSet(null) makes at most one stop per site launch an EXIT event, even if
        // stopTracking is called repeatedly.
        val currentSite = trackingState.site.getAndSet(null)
        currentSite?.let { site ->
            val ps = site.id
            // Resolution runs in the coroutine, so stopTracking returns without waiting for a
            // location.
            scope.launch {
                //emit event
                val location = resolveLocation(/*max_location_age=*/120000L).copy(time = Date().time)
                // The event is emitted only if a target is still set when this coroutine runs.
                emitTrackingEvent(
                    this@LocationTracker,
                    location,
                    LocationEventType.EXIT,
                    ps
                )
            }
        }
    }
}

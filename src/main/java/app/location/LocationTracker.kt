/*
 * Groups the location resolver and the motion, lifecycle and geofence dependencies that the
 * location loops share, along with mutable fields for their timing and jobs.
 */
package app.location

import app.activity.MotionStateManager
import app.core.AppLifecycleObserver
import app.location3.DataRequest
import geofence.GeofenceMonitor
import gr.c2_2

class LocationTracker(
    val locationResolver: DataRequest,
    val motionStateManager: MotionStateManager,
    val lifecycleStateObserver: AppLifecycleObserver,
    val jobSiteManager: GeofenceMonitor
) {
    var lastUpdateMillis: Long = 0L
    var monitorJob: c2_2? = null
    var resolverJob: c2_2? = null
}

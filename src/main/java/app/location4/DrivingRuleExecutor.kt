/*
 * Runs the driving rule as a TimeoutExecutor. startExecutor launches a coroutine that runs
 * endDrivingRule over the given flow. stopExecutor cancels that coroutine, stops location updates
 * and clears the queued events. Both the watchdog path and stopLocationUpdates end in
 * cancelTimeout, so the deadline goes back to zero once updates stop. Stopping updates cancels
 * this class's location job and the helper's shared job, then ends background retention for the
 * DRIVING reason.
 */
package app.location4

import android.content.Context
import app.analytics2.AnalyticsManager
import app.feature.AppLogger
import app.context.ArgumentChecks
import app.location2.LocationHelper
import app.activity.EventStream
import app.inject.DelegatingProvider
import app.retention.RetentionReason
import com.obleza.android.service.location.helper.BackgroundRetentionService
import geofence.GeofenceMonitor
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DrivingRuleExecutor(
  private val motionEventsHandler: EventStream,
  private val context: Context,
  private val tracker: DelegatingProvider,
  private val analyticsManager: AnalyticsManager,
  private val jobSiteManager: GeofenceMonitor,
  private val locationHelper: LocationHelper,
  private val debugAlerts: ArgumentChecks,
) : TimeoutExecutor() {

  private var endDrivingJob: Job? = null
  private var locationJob: Job? = null
  private var drivingState = MutableStateFlow(false)
  private val pendingEvents = Collections.synchronizedList(ArrayList<Any>())

  override fun startExecutor(flow: Flow<Any?>, scope: CoroutineScope) {
    AppLogger.instance.log("Starting EndDrivingRule executor")
    val job = endDrivingJob
    // A start while the previous rule job is still active is ignored, so repeated starts never run
    // two endDrivingRule coroutines at once. A finished or cancelled job is replaced.
    if (job?.isActive == true) {
      return
    }
    endDrivingJob = scope.launch {
      endDrivingRule(flow)
    }
  }

  override fun stopExecutor() {
    AppLogger.instance.log("Stopping EndDrivingRule executor")
    endDrivingJob?.cancel()
    endDrivingJob = null
    stopLocationUpdates()
    pendingEvents.clear()
  }

  override fun onTimeout() {
    debugAlerts.checkArguments(context, "Driving watchdog fired")
    AppLogger.instance.log("Driving watchdog fired, stopping updates")
    stopLocationUpdates()
    cancelTimeout()
  }

  fun stopLocationUpdates() {
    AppLogger.instance.log("Driving stopping location updates")
    locationJob?.cancel()
    // The helper's job is cancelled and cleared here too, so updates started through
    // LocationHelper also end with this rule.
    locationHelper.job?.cancel()
    locationHelper.job = null

    BackgroundRetentionService.stopBackgroundRetention(context, RetentionReason.DRIVING)
    cancelTimeout()
  }
}

/*
 * Turns geofence transitions into job-site entry and exit events, keeps the visit state of each
 * site in the site DAO, and re-registers the fence set when the device leaves the boundary fence.
 * The companion's handleEvent drives each event: it reads the sites entered so far, calls
 * updateSiteMonitoring to write the visit and refresh enteredSites, then emits through
 * sendSiteEvent for known site ids or on siteChanges for unknown ones. On a boundary exit it asks
 * SiteSelection for a new SiteMapState and passes it to replaceGeofences, which stores it in
 * fenceSet. findNearestSite later measures distances against that stored fence set.
 */
package geofence

import android.content.Context
import android.location.Location
import app.context.ArgumentChecks
import applocation.AppLocation
import app.flow3.EventChannelHolder
import app.flow3.GeofenceEventData
import geofencing.GeofenceEventType
import app.flow3.GeofenceManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.location3.DataRequest
import logging.AppLogger
import app.permissions.PermissionStateProvider
import app.sessions.MonitoredSitesSync
import app.favorite.JobSiteDescriptor

class GeofenceMonitor(
  private val permissionStateObserver: PermissionStateProvider,
  private val geofencingEventsHandler: EventChannelHolder,
  private val locationResolver: DataRequest,
  private val geofenceManager: GeofenceManager,
  private val monitoredSitesRepository: MonitoredSitesSync,
  private val siteMapFactory: SiteMaps,
  private val debugAlerts: ArgumentChecks,
  private val context: Context,
) {

  /**
   * Set at the end of each replaceGeofences call, to true when the permission state reports that
   * not all location permissions are held.
   */
  private val permissionRevoked = AtomicBoolean(false)

  private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * When the current scope has been cancelled, a fresh IO scope is created and stored, so later
   * launches reuse it rather than building a new one each time.
   */
  private val supportScope: CoroutineScope
    get() = scope.takeIf { it.isActive } ?: CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scope = it }

  /**
   * No replay, 300 buffered events, and the oldest are dropped when full, so emit here never
   * suspends waiting on slow collectors.
   */
  val siteEvents = MutableSharedFlow<JobSiteEvent>(replay = 0, extraBufferCapacity = 300, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val siteChanges = MutableSharedFlow<HelperSiteEvent>(replay = 0, extraBufferCapacity = 300, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  /**
   * Keeps one slot with the default suspend policy, so the tryEmit in replaceGeofences returns
   * false and the result is lost while an earlier result still waits for a subscriber.
   */
  val updateStatus = MutableSharedFlow<UpdateResult>(replay = 0, extraBufferCapacity = 1)
  /**
   * Stays null until the first replaceGeofences call, and findNearestSite treats null as having no
   * sites.
   */
  private val fenceSet: MutableStateFlow<SiteMapState?> = MutableStateFlow(null)
  private val enteredSites: MutableStateFlow<List<JobSiteDescriptor>> = MutableStateFlow(emptyList<JobSiteDescriptor>())
  private val enteredSitesFlow = enteredSites.asStateFlow()
  private val monitoredSiteList: MutableStateFlow<List<MonitoredJobSite>> = MutableStateFlow(emptyList<MonitoredJobSite>())

  /**
   * Loads the entered sites asynchronously, so enteredSites can be empty for a short time after
   * construction.
   */
  init {
    supportScope.launch {
      refreshEnteredSites()
    }
  }

  companion object {

    suspend fun handleEvent(
      monitor: GeofenceMonitor,
      event: GeofenceEventData,
      siteSelection: SiteSelection,
    ) {
      AppLogger.debug("handling geofence event $event")
      // DWELL is treated as ENTER, so a dwell marks its sites entered again and sends an entry for
      // any site not entered before.
      val transition = when (event.transitionType) {
        GeofenceEventType.ENTER -> GeofenceTransition.ENTER

        GeofenceEventType.EXIT -> GeofenceTransition.EXIT

        GeofenceEventType.DWELL -> GeofenceTransition.ENTER
      }
      // Read before updateSiteMonitoring writes this event, so it holds the state from before the
      // transition, which is what separates new entries from repeats below.
      val previousEntered =
          monitor
              .monitoredSitesRepository
              .siteDao
              .getEntered()
              .first()
      val previousEnteredIds = previousEntered.map { it.id.toString() }
      AppLogger.debug("prev entered ids are $previousEnteredIds")
      // The visit is written even when the event has no location, but the early return on the next
      // line then skips all site events and the boundary rebuild.
      monitor.updateSiteMonitoring(event.geofenceIds, transition, event.location)
      val loc = event.location ?: return
      event.geofenceIds.forEach { site ->
          val monitoredSite = monitor.monitoredSitesRepository.siteDao.findById(site)
          if (monitoredSite != null) {
              // Sites already entered only report their exit, new ones only their entry
              if (site in previousEnteredIds) {
                if (transition == GeofenceTransition.EXIT) {
                  monitor.sendSiteEvent(
                      loc,
                      JobSiteDescriptor(
                          monitoredSite.id,
                          monitoredSite.externalId,
                          monitoredSite.name,
                          monitoredSite.lastTimestamp
                      ),
                      transition,
                      previousEntered
                          .find { it.id == monitoredSite.id }
                          ?.let {
                            // Builds the previous location from the stored last latitude,
                            // longitude and timestamp with accuracy 0, or passes null when any of
                            // the three is missing.
                            val entityLatitude = it.lastLatitude
                            val entityLongitude = it.lastLongitude
                            val entityLocation = it.lastTimestamp
                            if (entityLatitude != null && entityLongitude != null && entityLocation != null) {
                                AppLocation(
                                    entityLocation,
                                    entityLatitude,
                                    entityLongitude,
                                    0.0f,
                                )
                            } else {
                                null
                            }
                          },
                  )
                }
              } else {
                if (transition == GeofenceTransition.ENTER) {
                  monitor.sendSiteEvent(
                      loc,
                      JobSiteDescriptor(
                          monitoredSite.id,
                          monitoredSite.externalId,
                          monitoredSite.name,
                          monitoredSite.lastTimestamp
                      ),
                      transition,
                      null,
                  )
                }
              }
          } else {
              // Ids without a monitored site record are passed on with the full id list and the
              // ids of the sites entered before this event.
              monitor.siteChanges.emit(
                  HelperSiteEvent(
                      loc,
                      site,
                      event.geofenceIds,
                      transition,
                      previousEntered.map { it.id },
                  )
              )
          }
      }
      // Exiting the boundary fence rebuilds the registered geofences around the current location
      if (event.transitionType == GeofenceEventType.EXIT && event.geofenceIds.contains("boundary/site")) {
          // Chooses from monitoredSiteList and the entered sites as refreshed after this event's
          // update, around the event location.
          val siteState =
              siteSelection.select(
                  monitor.monitoredSiteList.value,
                  monitor.enteredSitesFlow.value,
                  loc,
              )
          monitor.replaceGeofences(siteState)
      }
    }
  }

  fun findNearestSite(
    location: AppLocation,
    callback: (MonitoredJobSite?, Float) -> Unit,
  ) {
    // With no fence set, the fold below returns its seed, so the callback gets null and
    // Float.MAX_VALUE.
    val list = this.fenceSet.value?.sites ?: emptyList()
    val minDistSite =
        list.fold(initial = Pair<MonitoredJobSite?, Float>(null, Float.MAX_VALUE)) {
          minSite: Pair<MonitoredJobSite?, Float>,
          site: MonitoredJobSite ->
          val lat = site.latitude
          val lng = site.longitude
          // Location objects with no provider are used only to call distanceTo.
          val X = Location(null as String?)
          X.setLatitude(location.latitude)
          X.setLongitude(location.longitude)
          val placeLoc = Location(null as String?)
          placeLoc.setLatitude(lat)
          placeLoc.setLongitude(lng)
          // Distance to the fence edge, negative when inside the fence
          val onCoreF = X.distanceTo(placeLoc) - site.radius
          if (onCoreF < minSite.second) Pair(site, onCoreF) else minSite
        }
    callback(minDistSite.first, minDistSite.second)
  }

  suspend fun refreshEnteredSites() {
    // Takes one snapshot of the entered rows from the DAO flow and maps each row to a descriptor.
    this.enteredSites.value =
        this.monitoredSitesRepository
            .siteDao
            .getEntered()
            .first()
            .map { pe ->
                JobSiteDescriptor(pe.id, pe.externalId, pe.name, pe.lastTimestamp)
            }
    AppLogger.debug("currently entered sites are: ${this.enteredSites.value}")
  }

  suspend fun updateSiteMonitoring(
    ids: List<String>,
    transition: GeofenceTransition,
    loc: AppLocation?,
  ) {
    when (transition) {
      GeofenceTransition.ENTER -> {
        // Marks the ids as visited with the event location, whose fields become null when no
        // location came with the event.
        this.monitoredSitesRepository.siteDao.updateSiteVisits(
            ids,
            true,
            loc?.latitude,
            loc?.longitude,
            loc?.time,
        )
      }
      GeofenceTransition.EXIT -> {
        // Marks the ids as not visited and clears the stored location fields.
        this.monitoredSitesRepository.siteDao.updateSiteVisits(
            ids,
            false,
            null,
            null,
            null,
        )
      }
    }
    // Keeps enteredSitesFlow in step with the write, because handleEvent passes it to
    // siteSelection right after this call.
    refreshEnteredSites()
  }

  suspend fun sendSiteEvent(
    location: AppLocation,
    site: JobSiteDescriptor,
    transition: GeofenceTransition,
    prevLocation: AppLocation?,
  ) {
    val name = site.name
    AppLogger.debug("sending JS event $site, $transition")
    // The debug alert is shown before the event is emitted, for entries and exits alike.
    if (transition == GeofenceTransition.ENTER) {
      val format = "Enter site: $name"
      debugAlerts.show(
          context,
          format,
      )
    } else {
      val format = "Exit site: $name"
      debugAlerts.show(
          context,
          format,
      )
    }
    this.siteEvents.emit(
        JobSiteEvent(location, site, transition, prevLocation),
    )
  }

  suspend fun replaceGeofences(siteState: SiteMapState) {
    fenceSet.value = siteState
    AppLogger.debug("removing all geofences")
    // Waits for the removal task, and a failure also resumes, so registration goes ahead whether
    // or not the old fences were removed.
    suspendCancellableCoroutine<Unit> { cont ->
          geofenceManager.client
              .removeGeofences(geofenceManager.pendingIntent)
              .addOnSuccessListener { cont.resume(Unit) }
              .addOnFailureListener { cont.resume(Unit) }
        }
    AppLogger.debug("geofences removed")
    val boundary = siteState.boundarySite
    if (boundary != null) {
        // The boundary fence is added before the site fences and only when the state has one, and
        // its result is only logged.
        val boundaryResult = this.geofenceManager.addGeofence(
            boundary.name,
            boundary.latitude,
            boundary.longitude,
            boundary.radius,
            true
        )
      AppLogger.debug("register boundary result: $boundaryResult")
    }
    val result = this.geofenceManager.addGeofences(siteState.sites)
    AppLogger.debug("register ${siteState.sites.size} fences result $result")
    // Only the result of adding the site fences decides the reported status, not the boundary
    // result.
    val event = if (result) UpdateResult.UPDATE_SUCCESS else UpdateResult.UPDATE_FAIL
    updateStatus.tryEmit(event)
    this.permissionRevoked.set(
        !permissionStateObserver.stateFlow().value.hasAllLocationPermissions()
    )
  }
}

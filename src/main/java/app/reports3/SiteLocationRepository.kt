package app.reports3

import android.content.Context
import android.location.Location
import app.analytics2.AnalyticsManager
import app.core3.CoreServiceModule
import geofence.GeofenceMonitor
import geofence.JobSite
import app.location3.DataRequest
import app.location5.LocationRequests
import applocation.AppLocation
import app.model.SystemServices
import app.permissions.PermissionStateProvider
import app.session.OrganizationManager
import app.tracker.state.Trackable
import app.tracker.state.WorkTracker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the state behind the job-site map dialog: the job sites of the current
 * organization, the dialog state, and the location client and request used
 * for active location updates.
 */
class SiteLocationRepository(
    val jobSiteManager: GeofenceMonitor,
    val locationResolver: DataRequest,
    val sessionService: OrganizationManager,
    val permissionStateObserver: PermissionStateProvider,
    val systemService: CoreServiceModule,
    val dataServiceModule: SystemServices,
    val trackerServiceModule: WorkTracker,
    val analyticsManager: AnalyticsManager,
    context: Context
) {

    // Fused location client, created on first use.
    val locationClient: Lazy<FusedLocationProviderClient> = lazy {
        // The client is created on the first read of value; Kotlin's default lazy is synchronized.
        LocationServices.getFusedLocationProviderClient(context)
    }
    val locationRequest: LocationRequest = LocationRequests.builder.build()

    // Current dialog state; null while no dialog is shown.
    val sitesState = MutableStateFlow<PlotState?>(null)
    val sitesFlow: StateFlow<PlotState?> = sitesState.asStateFlow()

    var activeJob2: Job? = null

    val latestSite = AtomicReference<Trackable>()
    val running = AtomicBoolean(false)

    // Sites of the current organization, or all sites if there is none.
    fun getSitesForSession(): List<JobSite> {
        // A null fence set yields an empty list.
        val allSites = jobSiteManager.fenceSet.value?.sites ?: emptyList()
        // With no current organization, sites are returned unfiltered.
        val currentOrg = sessionService.currentOrganization() ?: return allSites
        return allSites.filter { it.organizationId == currentOrg.id }
    }

    /**
     * Clears the dialog state and cancels any running location job.
     */
    fun stopLocationUpdates() {
        // Clear the dialog state so the flow emits null
        while (true) {
            val prev = sitesState.value
            // If another writer changes the value between the read and the compare, the loop
            // retries; it always ends with null stored.
            if (sitesState.compareAndSet(prev, null)) break
        }
        // Cancel the location-update coroutine and clear the guard
        activeJob2?.cancel()
        activeJob2 = null
        // Cleared last, so the guard reads false only after the job is cancelled.
        running.set(false)
    }

    companion object {
        /**
         * Finds the job site nearest to the given location, ranking sites by
         * their distance from the location minus the site radius.
         * Sites without a positive ID are excluded.
         *
         * @return the closest JobSite with a positive ID, or null if none qualify.
         */
        fun findNearestSite(repository: SiteLocationRepository, location: AppLocation, sites: List<JobSite>): JobSite? {
            // Sites with an id of 0 or below never qualify, and an empty candidate list returns
            // null.
            val candidates = sites.filter { it.id > 0L }
            var minDistance = Float.MAX_VALUE
            var nearest: JobSite? = null
            for (site in candidates) {
                val latitude = site.latitude
                val longitude = site.longitude
                // Only latitude and longitude are set; a null provider is enough for distanceTo.
                val current = Location(null as String?)
                current.latitude = location.latitude
                current.longitude = location.longitude
                val siteLocation = Location(null as String?)
                siteLocation.latitude = latitude
                siteLocation.longitude = longitude
                // This is the distance to the site edge, which is negative inside it. For example,
                // 50 m from a 100 m site gives -50, which beats a 20 m site 30 m away (+10).
                // Because the comparison is strict, the first site wins a tie.
                val meters = current.distanceTo(siteLocation) - site.radius
                if (meters < minDistance) {
                    nearest = site
                    minDistance = meters
                }
            }
            return nearest
        }

        fun toGeofence(site: JobSite): Vec3Copy {
            val latitude = site.latitude
            val longitude = site.longitude
            // The radius becomes the marker's third value, in meters, matching how buildBounds
            // reads z.
            val radius = site.radius.toDouble()
            // The site color is resolved but not passed on to the marker
            val color = site.color
            if (color != null) {
                h2.l0_2.c(color.toInt())
            } else {
                h2.s_2.k
            }
            return Vec3Copy(latitude, longitude, radius)
        }
    }
}

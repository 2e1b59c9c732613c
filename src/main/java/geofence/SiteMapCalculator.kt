/*
 * Chooses which sites to register as geofences. When the sites fit within the capacity, all are
 * returned. Otherwise the nearest are kept, along with the sites the device was last known to be
 * inside. A boundary circle is built around the current position, reaching to the nearest site
 * left out. The result goes into a SiteMapState with that boundary and that first excluded site.
 */
package geofence

import app.core.Coordinate
import app.favorite.JobSiteDescriptor
import applocation.AppLocation
import collections.Collections2
import logging.AppLogger
import java.util.LinkedHashSet
import kotlin.math.max

class SiteMapCalculator : GeofenceRegistrar {
    override fun create(sites: List<JobSite>, lastKnownInside: List<JobSiteDescriptor>, currentLocation: AppLocation): SiteMapState {
        // Slots kept free when only the nearest sites are registered.
        val reservedForBoundarySite = 2
        // Each last-known-inside site takes one slot from 100. For example, 3 such sites leave a
        // capacity of 97.
        val capacity = 100 - lastKnownInside.size
        AppLogger.instance.log("lastInside count = ${lastKnownInside.size} and capacity = $capacity")
        val lastEntered = mutableListOf<JobSite>()
        // Gathers the sites whose id matches a last-known-inside descriptor, in the order of
        // sites. They are used only when not every site fits.
        for (site in sites) {
            if (lastKnownInside.isNotEmpty()) {
                for (last in lastKnownInside) {
                    if (last.id == site.id) {
                        lastEntered += site
                        break
                    }
                }
            }
        }

        // All sites fit, so no boundary or excluded site is needed, and lastEntered is already
        // covered by sites.
        if (sites.size <= capacity) {
            AppLogger.instance.log("site count ${sites.size}, register all")
            val boundary: JobSite? = null
            val lastSite: JobSite? = null
            return SiteMapState(sites, boundary, lastSite)
        }

        val coordinates = Coordinate(currentLocation.latitude, currentLocation.longitude)
        val comparator = GeofenceDistanceComparator(coordinates)
        val orderedSites = sites.sortedWith(comparator)
        // Takes the capacity minus 2 nearest sites, but at least one. With capacity 97 this keeps
        // indexes 0 to 94.
        val inSites = orderedSites.subList(0, max(1, capacity - reservedForBoundarySite))
        // The element just past the kept range is the nearest site that is not registered, index
        // 95 in that example.
        val firstSiteOut: JobSite = orderedSites[inSites.size]
        val location1 = android.location.Location("")
        location1.latitude = coordinates.latitude
        location1.longitude = coordinates.longitude
        val location2 = android.location.Location("")
        location2.latitude = firstSiteOut.latitude
        location2.longitude = firstSiteOut.longitude
        // Android's distanceTo gives the distance in meters between the current position and that
        // site's center.
        val distanceToOutSite = location1.distanceTo(location2)
        // The boundary reaches from the current position up to the edge of the nearest unregistered site.
        val distance = (distanceToOutSite - firstSiteOut.radius)
        val boundarySite =
            JobSite(-1, 0, "boundary/site", coordinates.latitude, coordinates.longitude, distance.toInt(), 0)
        AppLogger.instance.log("site map size ${inSites.size} and Boundary site is: $boundarySite, first out $firstSiteOut, lastKnownInside $lastKnownInside")
        // Insertion order keeps the nearest sites first, then adds last-entered sites not already
        // present. Duplicates are dropped by JobSite.equals. With capacity 97 this gives 95
        // nearest sites plus at most 3 more.
        val concat = LinkedHashSet<JobSite>()
        concat.addAll(inSites)
        concat.addAll(lastEntered)
        val sites = Collections2.toImmutableList(concat)
        return SiteMapState(sites, boundarySite, firstSiteOut)
    }
}

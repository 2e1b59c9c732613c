/*
 * Chooses which job sites to register under a fixed cap. Small sites are first expanded with
 * negated-id companions. If everything fits, all of them are returned with no boundary. Otherwise
 * sites are ordered by CoordinateComparator around the user, and positive-id sites plus their
 * companions are taken up to the limit. A boundary site centred on the user is then sized to cover
 * every selected site, and the sites last known as inside are kept.
 */
package geofence

import android.location.Location
import applocation.AppLocation
import app.core.Coordinate
import app.favorite.JobSiteDescriptor
import comparators.CoordinateComparator
import iu.d_2

class SiteSelector: SiteSelection {
    override fun select(
        sites: List<JobSite>,
        lastKnownInside: List<JobSiteDescriptor>,
        currentLocation: AppLocation
    ): SiteMapState {
        val userLocation = Coordinate(currentLocation.latitude, currentLocation.longitude)

        // Sites under 130 m also get a 200 m fence under the negated id
        val responseExplicitMap = sites
            .flatMap {
                val imposterSite =
                    if (it.radius < 130)
                        listOf(it, JobSite(-it.id, it.organizationId, it.name, it.latitude, it.longitude, 200, it.communicationId))
                    else listOf(it)
                imposterSite
            }
        // Ids are matched after expansion, so a companion counts as inside only when a descriptor
        // carries its negative id.
        val inside = responseExplicitMap.mapNotNull {
            if (lastKnownInside.any { ai ->
                    ai.id == it.id
                }) it else null
        }
        // Example: with three sites inside, capacity is 93, and an expanded list of 90 is
        // registered whole.
        val synthesizedCapacity = 96 - inside.size
        d_2.a.a("lastInside count = ${lastKnownInside.size} and capacity = $synthesizedCapacity")
        if (responseExplicitMap.size <= synthesizedCapacity) {
            d_2.a.a("site count ${sites.size}, register all")
            return SiteMapState(responseExplicitMap, null, null)
        } else {

            val respLookup = responseExplicitMap.sortedWith(CoordinateComparator(userLocation, 1))

            val expected = mutableListOf<JobSite>()
            respLookup.filter { it.id > 0 }.forEach {
                // The size check runs before a site and its companion are added, so a pair can
                // take the list one entry past 95 minus inside.
                if (expected.size < 95 - inside.size) {
                    expected.add(it)
                    respLookup.find { imposterSite -> imposterSite.id == -it.id }?.let {
                        expected.add(it)
                    }
                }
            }
            val userSites = expected.toList()

            // This is the sorted entry at the index equal to the number selected, or null when the
            // list is shorter.
            val imposterSite = respLookup.getOrNull(userSites.size)

            val initialSiteAt = userSites.first()

            // Radius around the user that covers every selected site
            val userPoint = Location("")
            userPoint.latitude = userLocation.latitude
            userPoint.longitude = userLocation.longitude
            val initialPoint = Location("")
            initialPoint.latitude = initialSiteAt.latitude
            initialPoint.longitude = initialSiteAt.longitude
            // The boundary radius is the largest sum of distance and site radius; sites at 500 m
            // with radius 100 and at 800 m with radius 50 give 850.
            var totalRadius = userPoint.distanceTo(initialPoint) + initialSiteAt.radius
            for (i in userSites.indices) {
                if (i == 0) continue
                val site = userSites[i]
                val sitePoint = Location("")
                sitePoint.latitude = site.latitude
                sitePoint.longitude = site.longitude
                val distance = userPoint.distanceTo(sitePoint)
                val coveredRadius = distance + site.radius
                totalRadius = maxOf(totalRadius, coveredRadius)
            }

            // Boundary site centred on the user
            val siteMapCenter = JobSite(
                id = -1,
                organizationId = 0,
                name = "boundary/site",
                latitude = userLocation.latitude,
                longitude = userLocation.longitude,
                radius = totalRadius.toInt(),
                communicationId = 0
            )

            // The selected sites and the inside sites are the same expanded instances, so a site
            // in both appears once.
            val setOfSitesShown = setOf<JobSite>().toMutableSet()
            setOfSitesShown.addAll(userSites)
            setOfSitesShown.addAll(inside)
            return SiteMapState(setOfSitesShown.toList(), siteMapCenter, imposterSite)
        }
    }
}

/*
 * Pairs a geofence transition at a location with the site descriptor it concerns and, where known,
 * the location of the previous visit. Every field takes part in equality and hashing.
 */
package geofence

import app.favorite.JobSiteDescriptor
import applocation.AppLocation

class JobSiteEvent(
    val location: AppLocation,
    val site: JobSiteDescriptor,
    val type: GeofenceTransition,
    val lastVisitLocation: AppLocation?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobSiteEvent) return false

        if (location != other.location) return false
        if (site != other.site) return false
        if (type != other.type) return false
        if (lastVisitLocation != other.lastVisitLocation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + site.hashCode()
        result = 31 * result + type.hashCode()
        // A missing last visit adds 0, so events without one hash alike in that slot.
        result = 31 * result + (lastVisitLocation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JobSiteEvent(location=$location, site=$site, type=$type, lastVisitLocation=$lastVisitLocation)"
    }
}

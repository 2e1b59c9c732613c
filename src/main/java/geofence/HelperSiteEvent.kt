/*
 * Records one geofence transition for a site given by a string id, together with the location, the
 * ids of all sites involved and the sites entered before. Equality and hashing cover every field.
 */
package geofence

import applocation.AppLocation

class HelperSiteEvent(
    val location: AppLocation,
    val siteId: String,
    val allSiteIds: List<String>,
    val type: GeofenceTransition,
    val prevEnteredSites: ArrayList<JobSite>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperSiteEvent) return false

        if (location != other.location) return false
        if (siteId != other.siteId) return false
        // List equality is element by element and in order, so the same ids in another order make
        // the events unequal.
        if (allSiteIds != other.allSiteIds) return false
        if (type != other.type) return false
        // Each entry is compared with JobSite.equals, which checks only id, coordinates and
        // radius, so entries differing only in name or color still match.
        if (prevEnteredSites != other.prevEnteredSites) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + siteId.hashCode()
        result = 31 * result + allSiteIds.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + prevEnteredSites.hashCode()
        return result
    }

    override fun toString(): String {
        return "HelperSiteEvent(location=$location, siteId=$siteId, allSiteIds=$allSiteIds, type=$type" +
                ", prevEnteredSites=$prevEnteredSites)"
    }
}

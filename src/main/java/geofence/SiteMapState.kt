/*
 * Holds the result of a site-map calculation: the sites to register, plus an optional boundary
 * site and the first site left out. Both optional sites are null when every site was registered.
 * Equality and hashing cover all three fields.
 */
package geofence

class SiteMapState(
        val sites: List<JobSite>,
        val boundarySite: JobSite?,
        val firstSiteOut: JobSite?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SiteMapState) return false

        // The lists are compared in order with JobSite.equals, so only id, coordinates and radius
        // of each entry matter.
        if (sites != other.sites) return false
        if (boundarySite != other.boundarySite) return false
        if (firstSiteOut != other.firstSiteOut) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sites.hashCode()
        result = 31 * result + (boundarySite?.hashCode() ?: 0)
        result = 31 * result + (firstSiteOut?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SiteMapState(sites=$sites, boundarySite=$boundarySite, firstSiteOut=$firstSiteOut)"
    }
}

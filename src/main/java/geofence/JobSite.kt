/*
 * Carries the id, owner, name, circle and optional color of a job site. Equality and hashing use
 * only id, latitude, longitude and radius, so they stay consistent with each other.
 */
package geofence

// Basic details for job site
class JobSite(
        val id: Long,
        val organizationId: Long,
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val radius: Int,
        val color: Int?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val site = o as JobSite
        // organizationId, name and color are ignored, so a renamed or recolored site at the same
        // place and size counts as the same site.
        return id == site.id && latitude == site.latitude && longitude == site.longitude && radius == site.radius
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius
        return result
    }

    override fun toString(): String {
        return "JobSite(id=$id, name='$name', latitude=$latitude, longitude=$longitude, radius=$radius, color=$color)"
    }
}

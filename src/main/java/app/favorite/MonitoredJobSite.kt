/*
 * Value holding a site's position and radius, optional colour, inside flag and optional last
 * visit.
 */
package app.favorite

data class MonitoredJobSite(
    val siteId: Long,
    val orgId: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val color: Int?,
    val inside: Boolean,
    val visitLat: Double?,
    val visitLon: Double?,
    val visitTime: Long?,
)

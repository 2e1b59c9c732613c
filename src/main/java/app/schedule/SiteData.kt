/*
 * UI copy of a core Site, with its location and avatar converted to UI models and a readable
 * toString.
 */
package app.schedule

import app.reports2.Avatar2
import app.sync3.toAvatarModel
import com.obleza.norsarix.core.Site

data class SiteData(
    val id: Long,
    val organizationId: Long,
    val name: String,
    val address: String,
    val location: LocationFix,
    val radius: Float,
    val avatar: Avatar2,
) {
    /**
     * Maps a core Site field by field, wrapping its location in LocationFix and converting the
     * avatar with toAvatarModel.
     */
    constructor(site: Site) : this(
        site.id,
        site.organizationId,
        site.name,
        site.address,
        LocationFix(site.location),
        site.radius,
        site.avatar.toAvatarModel()
    )

    override fun toString() =
        "Site(id=$id, organizationId=$organizationId, name=$name, address=$address, location=$location, " +
            "radius=$radius, avatar=$avatar)"
}

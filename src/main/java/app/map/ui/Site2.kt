/*
 * Map item for a site with its directions action, whose equals and hashCode are written by hand
 * over the site, the action and the location.
 */
package app.map.ui

import app.inject2.HashUtils
import app.schedule.SiteData
import app.screens.ReceiverAction

class Site2(
    val site: SiteData,
    val onGetDirectionsClick: ReceiverAction
) : Identified {
    override val id = HashUtils.hash(site.siteId, "s/")
    val location = site.location

    override fun equals(other: Any?): Boolean {
        return this === other || other is Site2 && site == other.site && onGetDirectionsClick == other.onGetDirectionsClick && location == other.location
    }

    /**
     * Hashes the same three fields that equals compares, using the usual 31 multiplier, so equal
     * items get equal hashes; a null location adds 0.
     */
    override fun hashCode(): Int {
        var result = site.hashCode()
        result = 31 * result + onGetDirectionsClick.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Site(site=$site, onGetDirectionsClick=$onGetDirectionsClick, location=$location)"
    }
}

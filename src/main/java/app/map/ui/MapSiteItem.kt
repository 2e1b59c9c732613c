/*
 * Wraps one site as a cluster item. Its position is computed once from the site's location when
 * the item is built. It has no title, snippet or z-index. Equality and hashing depend only on the
 * wrapped site, so two wrappers around equal sites count as the same item.
 */
package app.map.ui

import app.schedule.SiteData
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MapSiteItem(val site: SiteData) : ClusterItem {

    private val position: LatLng = site.location.toLatLng()

    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapSiteItem) {
            return false
        }
        return site == other.site
    }

    override fun hashCode(): Int {
        return site.hashCode()
    }

    override fun toString(): String {
        return "MapSite(site=$site)"
    }
}

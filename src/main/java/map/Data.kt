/*
 * Pairs a member location query with the sites state in one value.
 */
package map

import app.schedule.LocationQuery
import app.schedule.SitesState

data class Data(
    val memberData: LocationQuery,
    val siteData: SitesState
)

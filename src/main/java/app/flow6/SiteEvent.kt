/*
 * Records a geofence transition at a site for an organization, with its location.
 */
package app.flow6

import applocation.AppLocation
import geofence.GeofenceTransition

data class SiteEvent(
    val location: AppLocation,
    val siteId: Long,
    override val orgId: Long,
    val type: GeofenceTransition
) : OrganizationModel

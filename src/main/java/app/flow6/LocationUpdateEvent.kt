/*
 * Immutable event pairing a location with its orgId and active sites; toString joins the sites
 * into text.
 */
package app.flow6

import applocation.AppLocation
import ar.b_2

data class LocationUpdateEvent(
    val location: AppLocation,
    override val orgId: Long,
    val activeSites: b_2<Long>
) : OrganizationModel {
    override fun toString(): String =
        "LocationUpdateEvent(location=$location, orgId=$orgId, activeSites=${activeSites.joinToString()})"
}

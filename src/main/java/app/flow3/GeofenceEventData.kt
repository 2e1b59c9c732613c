/*
 * Holds one geofence transition: its state, the location if one is known, and the ids of the
 * geofences that fired.
 */
package app.flow3

import applocation.AppLocation

data class GeofenceEventData(
    val transitionType: ProjectItemState,
    val location: AppLocation?,
    val geofenceIds: List<String>
) {
    /**
     * The id count is added so large batches can be sized at a glance in logs.
     */
    override fun toString(): String =
        "GeofenceEventData(transitionType=$transitionType, location=$location, count=${geofenceIds.size}, geofenceIds=$geofenceIds)"
}

/*
 * Pairs a location update with the active site, project and task ids as one tracking event.
 */
package app.tracking

import com.obleza.norsarix.core.LocationUpdate
import com.obleza.norsarix.core.LocationUpdateActive

data class TrackingDataEvent(
    val locationUpdate: LocationUpdate,
    val data: LocationUpdateActive
) : TrackingEvent

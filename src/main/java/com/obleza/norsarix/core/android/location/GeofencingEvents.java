/*
 * Exposes geofence events as a Kotlin coroutines Flow of GeofenceEvent values.
 */
package com.obleza.norsarix.core.android.location;

import kotlinx.coroutines.flow.Flow;

public interface GeofencingEvents {

  Flow<GeofenceEvent> getGeofencingEvents();

}

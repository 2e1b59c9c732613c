package com.obleza.norsarix.core.android.location;

import Da.GeofencingEventList;

/**
 * Source of geofencing events. Core.getLocationEvents returns the broadcaster's single instance.
 */
public interface GeofencingEvents {

  GeofencingEventList getGeofencingEvents();

}

/*
 * Builds a SiteMapState from geofence data, the entered geofences and a resolved AppLocation.
 */
package geofence;

import applocation.AppLocation;

import java.util.List;

public interface GeofenceRegistrar {

    SiteMapState create(List geofenceData, List enteredGeofences, AppLocation resolvedLocation);
}

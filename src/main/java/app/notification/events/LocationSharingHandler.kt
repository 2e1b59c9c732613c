/*
 * Notification handler built from location flows and a geofence monitor; it declares no members of
 * its own.
 */
package app.notification.events

import geofence.GeofenceMonitor
import app.location.LocationFlows

class LocationSharingHandler(
    private val locationEventsSharing: LocationFlows,
    private val jobSiteManager: GeofenceMonitor
) : NotificationHandler

/*
 * Holds a GeofenceMonitor and an initially empty synchronized list that accepts any element type.
 */
package app.flow6

import geofence.GeofenceMonitor
import java.util.Collections

class SiteCache internal constructor(private val jobSiteManager: GeofenceMonitor) {
    private val siteList = Collections.synchronizedList(mutableListOf<Any>())
}

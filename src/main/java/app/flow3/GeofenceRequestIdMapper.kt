/*
 * Maps a geofence to its request id; GeofenceLambda uses it with joinToString to list the ids in
 * its log.
 */
package app.flow3

import com.google.android.gms.location.Geofence

internal object GeofenceRequestIdMapper : (Geofence) -> String {
    override fun invoke(geofence: Geofence): String {
        return geofence.requestId
    }
}

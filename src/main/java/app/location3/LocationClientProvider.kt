/*
 * Bundles the location clients for one context with a periodic request. The fused and settings
 * clients are created lazily on first access, while locationRequest is built at construction from
 * the balanced builder with a three-minute (180000 ms) interval.
 */
package app.location3

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import app.location5.LocationRequests
import app.permissions.PermissionStateProvider
import java.util.concurrent.TimeUnit

class LocationClientProvider(permissionStateObserver: PermissionStateProvider, context: Context) {
    val permissionObserver = permissionStateObserver
    val fusedClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    val settingsClient by lazy { LocationServices.getSettingsClient(context) }

    val locationRequest: LocationRequest = LocationRequests.balancedRequest
        .setIntervalMillis(TimeUnit.MINUTES.toMillis(3))
        .build()
}

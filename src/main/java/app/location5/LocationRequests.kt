/*
 * Holds two location request builders rather than built requests, so callers must call build().
 * The first asks for one-second updates and waits for an accurate fix.
 */
package app.location5

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import java.util.concurrent.TimeUnit

object LocationRequests {

    val highAccuracyRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        TimeUnit.SECONDS.toMillis(1) // Update interval: 1 second
    ).setWaitForAccurateLocation(true)

    val balancedRequest = LocationRequest.Builder(
        Priority.PRIORITY_PASSIVE,
        TimeUnit.MINUTES.toMillis(1) // Update interval: 1 minute
    )
}

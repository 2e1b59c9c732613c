/*
 * Forwards every location in each fused-provider batch to the producer with the non-suspending
 * trySend, cancelling the one-off last-location job while it is still active.
 */
package app.schedule

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

class LocationUpdateCallback(
	private val job: Job,
	private val producer: ProducerScope<Location>,
) : LocationCallback() {

	override fun onLocationResult(locationResult: LocationResult) {

		for (location in locationResult.locations) {

			// A live update supersedes the pending one-off lookup
			if (job.isActive) {
				job.cancel()
			}

			producer.trySend(location)
		}
	}
}

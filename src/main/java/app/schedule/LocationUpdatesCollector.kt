/*
 * Streams device locations into a producer channel. It checks Play services, verifies location
 * settings, sends the last known fix from a launched job, then registers LocationUpdateCallback
 * for live updates and suspends until the channel closes. Each failure closes the channel with an
 * exception instead of throwing. The callback is built after the job so that it can cancel it.
 */
package app.schedule

import android.location.Location
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class LocationUpdatesCollector(
	private val host: LocationContextHolder,
) {

	private val context get() = host.context

	suspend fun collect(producer: ProducerScope<Location>) {

		val available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

		if (available != ConnectionResult.SUCCESS) {

			// Returns without awaitClose, since the channel is already closed and nothing was
			// registered.
			producer.close(LocationRequestException(available))
			return
		}

		val locationRequest = LocationRequest.create().apply {

			priority = LocationRequest.PRIORITY_HIGH_ACCURACY
			// Updates every 10,000 ms, but no faster than every 5,000 ms.
			interval = 1000 * 10
			fastestInterval = 1000 * 5
		}

		val client = LocationServices.getFusedLocationProviderClient(context)
		var callback: LocationUpdateCallback? = null

		try {
			val task = LocationServices.getSettingsClient(context).checkLocationSettings(
				LocationSettingsRequest.Builder()
					.setAlwaysShow(true)
					.addLocationRequest(locationRequest)
					.build()
			)

			val response = task.await()

			// A missing states object is treated the same as false.
			if (response.locationSettingsStates?.isLocationUsable != true) {
				producer.close(LocationUnavailableException())
			}
			else {
				val job = producer.launch {
					client.lastLocation.await()?.let { producer.trySend(it) }
				}

				callback = LocationUpdateCallback(job, producer)

				client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
			}
		}
		catch (e: Throwable) {
			producer.close(e)
		}

		// If the channel was closed above, this returns at once and finds no callback to remove.
		producer.awaitClose {
			callback?.let { client.removeLocationUpdates(it) }
		}
	}
}

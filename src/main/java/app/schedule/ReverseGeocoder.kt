/*
 * Turns coordinates into addresses with the platform Geocoder. It calls the callback once,
 * synchronously, with one entry per input in input order, and null where no address was found or
 * the lookup failed.
 */
package app.schedule

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.DeadObjectException
import java.io.IOException

class ReverseGeocoder(
	private val context: Context
) {

	val geocoderAvailable = Geocoder.isPresent()

	private var geocoder = lazy { Geocoder(context) }

	fun reverseGeocode(locations: List<Coordinates>, callback: (List<Address?>) -> Unit) {
		callback(locations.map {
			try {
				val result = try {
					@Suppress("DEPRECATION")
					geocoder.value.getFromLocation(it.latitude, it.longitude, 1)
				}
				catch (e: DeadObjectException) {
					// The geocoder's service connection died; retry once with a fresh instance
					Geocoder(context).also {
						// Later calls reuse this replacement instead of the dead instance.
						geocoder = lazyOf(it)
					}.getFromLocation(it.latitude, it.longitude, 1)
				}
				result?.firstOrNull()
			}
			catch (e: IOException) {
				null
			}
			catch (e: DeadObjectException) {
				null
			}
		})
	}
}

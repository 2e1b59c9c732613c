/*
 * Turns location fixes into address strings by handing their coordinates to a coroutine on the
 * default dispatcher, then waiting on a deferred result that the coroutine completes.
 */
package map

import app.location.EventHandlerCoroutine
import app.schedule.Coordinates
import app.schedule.LocationFix
import app.schedule.ReverseGeocoder
import app.ui2.CoroutineDispatchersProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeocodeRepository(
    val geocodingService: ReverseGeocoder,
    val dispatchersProvider: CoroutineDispatchersProvider
) {

    /**
     * Whether the geocoding service is available.
     */
    val enabled: Boolean = geocodingService.isAvailable

    /**
     * Geocodes the lat/lngs of the given locations.
     */
    suspend fun geocodeLocations(datas: ArrayList<LocationFix>): List<String?>? {
        val coordinates = datas.map {
            Coordinates(it.latitude, it.longitude)
        }
        // The deferred goes into the coroutine, and await suspends until that coroutine completes
        // it.
        return CompletableDeferred<List<String?>?>().apply {
            withContext(
                Dispatchers.Default,
                EventHandlerCoroutine(this@GeocodeRepository, coordinates, this, null, 1)
            )
        }.await()
    }
}

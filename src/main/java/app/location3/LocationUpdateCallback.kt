/*
 * Bridges fused-location callbacks into a coroutine channel. Every location in a result is mapped
 * through LocationMapper and pushed with trySend, which never suspends the callback thread. If the
 * channel is full or closed, the item is dropped without notice.
 */
package app.location3

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import app.location5.LocationMapper
import kotlinx.coroutines.channels.ProducerScope
import logging.AppLogger

/**
 * Forwards location callbacks into a flow's channel: with [mode] 0 it sends [LocationEvent]s,
 * otherwise it sends the passive locations themselves.
 */
@Suppress("UNCHECKED_CAST")
class LocationUpdateCallback(val dispatcher: ProducerScope<*>, val mode: Int) : LocationCallback() {

    /**
     * Outside mode 0, availability changes are only passed to the base class and nothing reaches
     * the channel.
     */
    override fun onLocationAvailability(availability: LocationAvailability) {
        when (mode) {
            0 -> {
                AppLogger.log("location availability changed: ${availability.isLocationAvailable}")
                (dispatcher as ProducerScope<Any>).trySend(LocationAvailabilityEvent(availability.isLocationAvailable))
            }
            else -> super.onLocationAvailability(availability)
        }
    }

    override fun onLocationResult(result: LocationResult) {
        when (mode) {
            0 -> {
                AppLogger.log("New location: ${result.lastLocation}")
                // A batched result can hold several locations; each is sent separately in list
                // order, while lastLocation is only logged.
                val locations = result.locations.map { LocationMapper.toLocationFix(it) }
                locations.forEach { (dispatcher as ProducerScope<Any>).trySend(LocationUpdateEvent(it)) }
            }
            else -> {
                AppLogger.log("New location passive : ${result.lastLocation}")
                val locations = result.locations.map { LocationMapper.toLocationFix(it) }
                locations.forEach { (dispatcher as ProducerScope<Any>).trySend(it) }
            }
        }
    }
}

/*
 * Runs one of two location tasks for a LocationTrackingController, chosen by kind. Kind 0 asks
 * once for an accurate location. Any other kind collects the site tracking rule executor's flow
 * and suspends until that flow completes.
 */
package app.location

import app.callbacks.EventCollector
import app.location3.LocationType
import logging.AppLogger

internal class LocationRefreshCoroutine(
    private val kind: Int,
    private val owner: LocationTrackingController
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                AppLogger.log("force refreshing location, since we are monitoring some rules")
                owner.locationResolver.fetchCurrentLocation(LocationType.ACCURATE)
                return Unit
            }
            else -> {
                owner.siteTrackingRuleExecutor.getFlow()
                    .collect(EventCollector(owner, 3))
                return Unit
            }
        }
    }
}

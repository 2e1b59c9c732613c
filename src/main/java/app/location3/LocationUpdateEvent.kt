/*
 * Carries one mapped location fix as a LocationEvent in update flows.
 */
package app.location3

import applocation.AppLocation

data class LocationUpdateEvent(val data: AppLocation) : LocationEvent

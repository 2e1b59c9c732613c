/*
 * Answers one-off location queries through the fused location client and publishes current fixes
 * to a state flow. Both fetch methods first check the permission provider's current state and
 * return null when location permissions are missing. Failures are logged and turned into null
 * rather than thrown. Only fetchCurrentLocation writes to locationStateFlow, so locationFlow
 * reflects the latest successful current-location request and ignores last-known lookups.
 */
package app.location3

import android.content.Context
import applocation.AppLocation
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import app.location5.LocationMapper
import app.schedule.ReverseGeocoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import app.permissions.PermissionStateProvider
import java.util.concurrent.TimeUnit

class LocationRepository(
    val geocodingService: ReverseGeocoder,
    permissionStateObserver: PermissionStateProvider,
    val context: Context,
) : DataRequest<AppLocation> {
    val permissionObserver = permissionStateObserver
    /**
     * Stays null until the first non-null current-location result; a null result never clears an
     * earlier value.
     */
    val locationStateFlow = MutableStateFlow<AppLocation?>(null)
    val locationFlow: StateFlow<AppLocation?> = locationStateFlow.asStateFlow()
    val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    /**
     * The 5000 ms duration caps how long the fused client searches before completing with a null
     * location.
     */
    val balancedRequest: CurrentLocationRequest = CurrentLocationRequest.Builder().setPriority(102).setDurationMillis(5000L).build()
    val highAccuracyRequest: CurrentLocationRequest = CurrentLocationRequest.Builder().setPriority(100).setDurationMillis(5000L).build()
    val fallbackRequest: CurrentLocationRequest = CurrentLocationRequest.Builder().setPriority(102).setDurationMillis(5000L).build()

    suspend fun fetchLastKnownLocation(): AppLocation? {
        if (permissionObserver.stateFlow().value.hasAllLocationPermissions()) {
            return try {
                // The two-second timeout throws TimeoutCancellationException, which is an
                // Exception subclass, so a slow lookup ends in the catch block and yields null.
                withTimeout(TimeUnit.SECONDS.toMillis(2L)) {
                    fusedClient.lastLocation.await()?.let { LocationMapper.toLocationFix(it) }
                }
            } catch (e: Exception) {
                AppLogger.log("failed to request last known location: $e")
                null
            }
        }
        AppLogger.log("no location permissions")
        return null
    }

    suspend fun fetchCurrentLocation(locationPriority: LocationPriority): AppLocation? {
        if (!permissionObserver.stateFlow().value.hasAllLocationPermissions()) {
            AppLogger.log("no location permissions")
            return null
        }
        AppLogger.log("requesting location update $locationPriority")
        // The when is exhaustive over the three priorities, so adding a priority requires a
        // matching request here.
        val currentLocationRequest = when (locationPriority) {
            LocationPriority.HIGH_ACCURACY -> highAccuracyRequest
            LocationPriority.BALANCED -> balancedRequest
            LocationPriority.LOW_POWER -> fallbackRequest
        }
        return try {
            // No cancellation token is passed, so the request runs until it finds a fix or its
            // duration expires.
            val task = fusedClient.getCurrentLocation(currentLocationRequest, null)
                .addOnFailureListener { }
            val location = task.asDeferred().await()
            if (location != null) {
                val appLocation = LocationMapper.toLocationFix(location)
                AppLogger.log("current location is $appLocation")
                locationStateFlow.value = appLocation
                appLocation
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.log("failed to request current location: $e")
            null
        }
    }
}

/*
 * Checks the app's permissions and reports them as analytics user properties. It also keeps the
 * current tracking mode and publishes a matching feature request through a StateFlow.
 * setTrackingMode writes both pieces of state, and trackingRequests exposes the request read-only.
 */
package app.sync

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import app.analytics.UserProperty
import app.analytics2.AnalyticsManager
import app.analytics3.LocationAccess
import app.analytics3.TrackingCategory
import app.analytics3.TrackingStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@SuppressLint("InlinedApi")
class PermissionManager(
    val context: Context,
    private val analyticsManager: AnalyticsManager
) {


    /**
     * Starts at NONE, so isTrackingEnabled is false until setTrackingMode picks another mode.
     */
    private val trackingMode = MutableStateFlow(DataStatusState.NONE)
    /**
     * Starts with an empty feature set. Each update builds a new request with a new UUID.
     */
    private val _trackingRequest = MutableStateFlow(
        AppTrackingFeatureRequest(setOf())
    )

    fun checkPermission(permission: PermissionStepGroup): PermissionCheckResult {
        return permission.checkPermissions(context)
    }



    fun isTrackingEnabled() = trackingMode.value != DataStatusState.NONE
    
    @RequiresPermission(
        value = "android.permission.ACCESS_BACKGROUND_LOCATION",
        conditional = true
    )
    /**
     * Sends three user properties: notification grant, activity recognition grant, and a location
     * access level worked out from device settings and location permissions.
     */
    fun reportPermissions() {
        val notificationEnabled = checkPermission(PermissionGroups.notificationGroup).granted

        val activityRecognitionEnabled =
            checkPermission(PermissionGroups.activityRecognitionGroup).granted


        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val locationAccess: LocationAccess = run {
            val locationSettingsOn = LocationUtils.isLocationEnabled(locationManager)
                    && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Device location settings win over app permissions: if any of the three switches is
            // off, the result is DENIED_DEVICE whatever permissions were granted.
            if (locationSettingsOn.not()) {
                return@run LocationAccess.DENIED_DEVICE
            }

            val hasForegroundLocation = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            // Background location is a separate permission only from API 29, so on older versions
            // it counts as held.
            val hasBackgroundLocation = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Fine permission gives PRECISE and coarse only gives APPROXIMATE; background decides
            // between ALLOWED and FOREGROUND. For example, on API 29+ with coarse and background
            // granted but not fine, the result is ALLOWED_ALWAYS_APPROXIMATE; with neither fine
            // nor coarse it is DENIED_APP.
            return@run if (hasForegroundLocation) {
                when (hasBackgroundLocation) {
                    true -> LocationAccess.ALLOWED_ALWAYS_PRECISE
                    false -> LocationAccess.FOREGROUND_ALWAYS_PRECISE
                }
            } else {
                when (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    true -> when (hasBackgroundLocation) {
                        true -> LocationAccess.ALLOWED_ALWAYS_APPROXIMATE
                        false -> LocationAccess.FOREGROUND_ALWAYS_APPROXIMATE
                    }
                    false -> LocationAccess.DENIED_APP
                }
            }
        }
        // Grant booleans become the value of TrackingStatus.ALLOWED or DENIED. Location uses the
        // value of the chosen LocationAccess.
        analyticsManager.setUserProperty(UserProperty(TrackingCategory.NOTIFICATION_PERMISSION, (if (notificationEnabled) TrackingStatus.ALLOWED else TrackingStatus.DENIED).value))
        analyticsManager.setUserProperty(UserProperty(TrackingCategory.MOTION_PERMISSION, (if (activityRecognitionEnabled) TrackingStatus.ALLOWED else TrackingStatus.DENIED).value))
        analyticsManager.setUserProperty(UserProperty(TrackingCategory.LOCATION_PERMISSION, locationAccess.value))
    }

    /**
     * Each mode maps to one feature set: NONE to none, ACTIVITY_RECOGNITION to LOCATION_TIMER, and
     * LOCATION_TRACKING to LOCATION_ALWAYS.
     */
    fun setTrackingMode(mode: DataStatusState) {
        AppLogger.log("tracking mode update: $mode")
        trackingMode.value = mode

        // The new request carries a new random id, so the StateFlow emits even when the same mode
        // is set twice in a row.
        _trackingRequest.update {
            AppTrackingFeatureRequest(
                features = when (mode) {
                    DataStatusState.NONE -> setOf()
                    DataStatusState.ACTIVITY_RECOGNITION -> setOf(ProjectListViewModel.LOCATION_TIMER)
                    DataStatusState.LOCATION_TRACKING -> setOf(ProjectListViewModel.LOCATION_ALWAYS)
                }
            )
        }
    }

    val trackingRequests = _trackingRequest.asStateFlow()
}

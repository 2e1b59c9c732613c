/*
 * Chooses a starter without starting anything. With tracking enabled it returns the foreground
 * starter when the background location permission group is granted, and null otherwise. With
 * tracking disabled it returns the periodic starter.
 */
package location

import android.os.Build
import app.flow5.FlowsKt
import app.sync.PermissionGroups
import app.sync.PermissionManager
import iu.AppLogger

class LocationServiceStarter(
    val permissionService: PermissionManager,
    val foregroundStarter: ForegroundServiceStarter,
    val periodicStarter: PeriodicServiceStarter,
) {
    val locationPermissionState = FlowsKt.createMutableStateFlow(false)
    var service: ServiceStarter? = null

    /**
     * Synchronized on this instance, so concurrent callers get their decisions one at a time; the
     * returned starter is not started here.
     */
    @Synchronized
    fun startLocationService(): StartableService? {
        return if (permissionService.isTrackingEnabled()) {
            // Both API branches apply the same permission check and differ only in the log text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (permissionService.checkPermission(PermissionGroups.backgroundLocationGroup).permissions) {
                    AppLogger.logger.log("Starting location-based service")
                    foregroundStarter
                } else {
                    AppLogger.logger.log("Can't start service - lack of permissions")
                    null
                }
            } else {
                if (permissionService.checkPermission(PermissionGroups.backgroundLocationGroup).permissions) {
                    AppLogger.logger.log("Starting location-based service (pre-API 34)")
                    foregroundStarter
                } else {
                    AppLogger.logger.log("Can't start service - lack of permissions")
                    null
                }
            }
        } else {
            AppLogger.logger.log("Location is not required - starting periodic execution")
            periodicStarter
        }
    }
}

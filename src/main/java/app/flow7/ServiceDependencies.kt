/*
 * Groups the permission, refresh, location-start, scope and permission-state objects a service
 * needs; the internal constructor limits creation to this module.
 */
package app.flow7

import app.core.AppCoroutineScope
import app.permissions.PermissionStateProvider
import app.refresh.RefreshTrigger
import app.sync.PermissionManager
import location.LocationServiceStarter

class ServiceDependencies internal constructor(
    val permissionService: PermissionManager,
    val fcmServiceModuleApi: RefreshTrigger,
    val appBackgroundProcessExecutor: LocationServiceStarter,
    val appCoroutineScope: AppCoroutineScope,
    val permissionStateObserver: PermissionStateProvider,
) {
    var pendingJob: gr.Callback? = null
}

/*
 * Turns four permission-group checks into a State snapshot and republishes it as a StateFlow that
 * is rebuilt on every emission of the lifecycle observer's state. getState asks the permission
 * manager each time it is called. stateFlow wraps that call, so the flow's value is only as fresh
 * as the latest lifecycle emission.
 */
package app.permissions

import app.core.AppLifecycleObserver
import app.coroutines.util.AppUtils
import app.sync.PermissionGroups
import app.sync.PermissionManager
import app.ui2.CoroutineDispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class PermissionStateProvider(
    val lifecycleStateObserver: AppLifecycleObserver,
    val permissionService: PermissionManager,
    dispatchersProvider: CoroutineDispatchersProvider
) {

    /**
     * The SupervisorJob keeps one failed child from cancelling the whole scope that hosts the
     * shared flows.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Each call builds a new StateFlow. Its initial value is computed right here, and because of
     * SharingStarted.Lazily the upstream starts only with the first subscriber.
     */
    fun stateFlow() : StateFlow<State> = lifecycleStateObserver.state.mapLatest {
        getState()
    }.stateIn(
        scope,
        SharingStarted.Lazily,
        getState()
    )


    fun getState(): State {
        val permissions = AppUtils.listOfArgs(
            PermissionEntry(
                PermissionType.NOTIFICATION,
                permissionService.checkPermission(PermissionGroups.notificationGroup).granted
            ),
            PermissionEntry(
                PermissionType.FOREGROUND_LOCATION,
                permissionService.checkPermission(PermissionGroups.locationGroup).granted
            ),
            PermissionEntry(
                PermissionType.BACKGROUND_LOCATION,
                permissionService.checkPermission(PermissionGroups.backgroundLocationGroup).granted
            ),
            PermissionEntry(
                PermissionType.USER_MOTION,
                permissionService.checkPermission(PermissionGroups.activityRecognitionGroup).granted
            )
        )

        return State(permissions)
    }
}

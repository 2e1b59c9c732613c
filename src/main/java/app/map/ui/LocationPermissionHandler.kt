/*
 * Runs when the my-location control is used. It clears the map selection and hides the sheet in a
 * coroutine. It then either toggles follow mode, shows the rationale dialog through show, or
 * requests the permissions.
 */
package app.map.ui

import androidx.compose.runtime.MutableState
import app.sheet.MapSheetState
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationPermissionHandler(
    private val uiModel: MapUiState,
    private val scope: CoroutineScope,
    private val permissions: MultiplePermissionsState,
    private val repository: MapSheetState,
    private val show: MutableState<Boolean>
) : Function0<Any?> {
    override fun invoke() {
        uiModel.clearSelection()
        scope.launch { repository.hide() }
        val permissionList = permissions.permissions
        // One granted permission in the set is enough; the others need not be granted.
        if (permissionList.any { it.status.isGranted }) {
            uiModel.setMyLocationMode(PermissionAction.TOGGLE_FOLLOW)
            return
        }
        if (permissions.shouldShowRationale) {
            show.value = true
        } else {
            permissions.launchMultiplePermissionRequest()
        }
    }
}

/*
 * Builds suspend blocks for permission effects. permissionRequestOnPermissions does nothing unless
 * a permission is pending and the controller reports a current request. It then starts an
 * EffectTask coroutine and, for a request key not yet asked, either launches the system request or
 * shows the rationale.
 */
package app.compose.lambda

import android.content.Context
import androidx.compose.runtime.MutableState
import app.effects.EffectTask
import app.form2.FormField2
import app.permission.PermissionRequest
import app.forms2.TextFieldValidator
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun permissionRequestOnPermissions(
    state: PermissionRequestState,
    controller: PermissionsController,
    onResults: MutableState<*>,
    onShowRationale: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    if (state.pendingPermission.value as String? != null) {
        val current = controller.currentRequest()
        if (current != null) {
            val lastRequested = state.lastRequested
            val request = current.first as PermissionRequest
            val permissionsState = current.second as MultiplePermissionsState
            // The child coroutine is launched without waiting, so the code below runs straight
            // away.
            launch(
                block = EffectTask(controller, state, onResults, onShowRationale, null, 2)
                    as suspend CoroutineScope.() -> Unit
            )
            // Each permission is requested only once until another one comes up.
            if (lastRequested.value as String? != request.key) {
                // The key is recorded before either path, so the rationale path also counts as
                // asked. Clearing pendingPermission there makes later runs of this block do
                // nothing until a new permission is pending.
                lastRequested.value = request.key
                if (!permissionsState.shouldShowRationale) {
                    permissionsState.launchMultiplePermissionRequest()
                } else {
                    (onShowRationale.value as () -> Any?).invoke()
                    state.pendingPermission.value = null
                }
            }
        }
    }
}

/**
 * Only starts an EffectTask (branch 8) as a child coroutine, passing the form field, validator,
 * context and result state.
 */
fun permissionRequestOnContext(
    formField: FormField2,
    validator: TextFieldValidator,
    context: Context,
    result: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    launch(
        block = EffectTask(formField, validator, context, result, null, 8)
            as suspend CoroutineScope.() -> Unit
    )
}

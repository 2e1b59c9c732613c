/*
 * Keeps a PermissionsRationaleState whose close action and dialog callbacks are bound to this view
 * model, and exposes it through jr.u1_2. updateSettingsDialog rebuilds that state from the value
 * it last read and writes it back with j.
 */
package app.compose.lambda

import app.lambdas.SwitchFunction0
import app.callbacks.DispatchingLambda
import app.screens.ReceiverAction
import androidx.lifecycle.d1_2
import app.compose.util2.ComposeUtilsKt
import app.sync.PermissionStep

class PermissionsViewModel(permissionTextResolver: PermissionServices) : d1_2() {
    private val permissionTextResolver = permissionTextResolver
    private val viewModelScope = ComposeUtilsKt.lifecycleScopeOf(this)
    private val stateFlow = jr.s_2.c(
        PermissionsRationaleState(
            ReceiverAction(0, this, PermissionsViewModel::class.java, "onClose", "onClose()V", 0, 4),
            SettingsDialogState(
                SwitchFunction0(this, 6),
                DispatchingLambda(this, 6),
                false,
                null
            )
        )
    )
    private val state = jr.u1_2(stateFlow)

    fun updateSettingsDialog(settingsDialogData: PermissionStep?, showing: Boolean) {
        var value: Any?
        var updated: SettingsDialogState
        // Repeats while j returns false, rebuilding from a freshly read value each time; a null
        // settingsDialogData keeps the previous step, while showing is always replaced.
        do {
            value = stateFlow.value
            val state = value as PermissionsRationaleState
            updated = SettingsDialogState.withSettingsDialogData(
                state.settingsDialog, showing, settingsDialogData ?: state.settingsDialog.settingsDialogData
            )
        } while (!stateFlow.j(value, PermissionsRationaleState(state.onClose, updated)))
    }
}

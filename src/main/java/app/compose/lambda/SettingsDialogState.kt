/*
 * Holds the dialog callbacks, the showing flag and the step to show; withSettingsDialogData keeps
 * both callbacks and replaces only the flag and step.
 */
package app.compose.lambda

import app.sync.PermissionStep

data class SettingsDialogState(
    val hideSettingsDialog: Function0<*>,
    val showSettingsDialog: Function1<*, *>,
    val settingsDialogShowing: Boolean,
    val settingsDialogData: PermissionStep?
) {
    companion object {
        @JvmStatic
        fun withSettingsDialogData(state: SettingsDialogState, showing: Boolean, data: PermissionStep?): SettingsDialogState {
            val hideSettingsDialog = state.hideSettingsDialog
            val showSettingsDialog = state.showSettingsDialog
            return SettingsDialogState(hideSettingsDialog, showSettingsDialog, showing, data)
        }
    }
}

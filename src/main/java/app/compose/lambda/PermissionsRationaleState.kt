/*
 * Holds a close callback together with the settings dialog state.
 */
package app.compose.lambda

data class PermissionsRationaleState(
    val onClose: Function0<*>,
    val settingsDialog: SettingsDialogState
)

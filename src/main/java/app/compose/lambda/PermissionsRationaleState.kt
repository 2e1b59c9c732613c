package app.compose.lambda

import app.function.NullaryFunction

/**
 * The view model replaces this whole value on every settings dialog update.
 */
data class PermissionsRationaleState(
    val onClose: NullaryFunction,
    val settingsDialog: SettingsDialogState
)

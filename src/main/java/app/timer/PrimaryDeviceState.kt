package app.timer

/**
 * Models the state of the primary device status banner.
 */

data class PrimaryDeviceState(
    val isPrimary: Boolean,
    val executingRequest: Boolean,
    val onClick: () -> Unit
)

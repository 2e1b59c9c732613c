/*
 * Describes whether notification permission needs handling. The secondary constructor fixes the
 * feature to the notification permission and defaults the rationale callback to null.
 */
package app.timer

import app.sync.PermissionFeature
import app.sync.PermissionFeatures

data class NotificationPermissionState(
    val requireHandling: Boolean,
    val feature: PermissionFeature,
    val onPresentRationale: (() -> Unit)?
) {
    constructor(requireHandling: Boolean, onPresentRationale: (() -> Unit)? = null) : this(
        requireHandling,
        PermissionFeatures.notification,
        onPresentRationale,
    )
}

/*
 * Serializable permission step with an id, permission names, and a dialog descriptor.
 */
package app.sync

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PermissionStep(
    val id: String,
    val permissions: List<String>,
    val descriptor: SettingsDialogStep
)

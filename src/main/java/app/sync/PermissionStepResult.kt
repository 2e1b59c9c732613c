/*
 * Pairs one permission step with whether it was granted.
 */
package app.sync

data class PermissionStepResult(
    val step: PermissionStep,
    val granted: Boolean
)

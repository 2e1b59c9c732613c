/*
 * Outcome of a permission check: overall grant, per-step results, and the next step, if any.
 */
package app.sync

data class PermissionCheckResult(
    val granted: Boolean,
    val results: List<PermissionStepResult>,
    val nextStep: PermissionStep?
)

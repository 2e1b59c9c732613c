/*
 * Per-site rule giving the action types for entering and exiting, with an optional project and
 * task.
 */
package app.flow6

data class SiteRule(
    val siteId: Long,
    val projectId: Long?,
    val taskId: Long?,
    val onEnter: RuleActionType,
    val onExit: RuleActionType
)

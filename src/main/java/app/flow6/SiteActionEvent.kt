/*
 * Immutable record of a site action, with optional project and task IDs.
 */
package app.flow6

data class SiteActionEvent(
    val siteId: Long,
    val siteName: String,
    val projectId: Long?,
    val taskId: Long?,
    val action: SiteAction
)

/*
 * Carries one site-rule start or stop decision, with its site and result, onto the event flow.
 */
package tracking.events

import app.reports2.ProjectItem
import app.reports2.TaskItem

internal data class SiteTrackingEvent(
  val type: SiteTrackingType,
  val orgId: Long,
  val project: ProjectItem,
  val siteId: Long,
  val task: TaskItem?,
  val result: SiteRuleResultType,
) : TrackingEvent

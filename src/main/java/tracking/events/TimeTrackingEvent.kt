/*
 * Carries one tracker start or stop request decision, with the organization's site-restriction
 * flag and result, onto the event flow.
 */
package tracking.events

import app.reports2.ProjectItem
import app.reports2.TaskItem

internal data class TimeTrackingEvent(
  val type: TimeTrackingType,
  val orgId: Long,
  val project: ProjectItem,
  val task: TaskItem?,
  val orgHasSiteRestrictions: Boolean,
  val result: TrackingRequestResultType,
) : TrackingEvent

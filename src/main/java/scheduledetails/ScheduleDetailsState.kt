/*
 * Immutable snapshot of what the schedule details screen renders. Changes are made by copying, and
 * EMPTY is the starting value, with every optional field null and an unknown type.
 */
package scheduledetails

import app.ui.DayTime
import app.reports2.ReportMember
import app.schedules.ScheduleStatus2
import schedules.ScheduleType

data class ScheduleDetailsState(
  val type: ScheduleType,
  val title: String,
  val status: ScheduleStatus2?,
  val member: ReportMember?,
  val scheduleInfo: ScheduleInfo?,
  val minHours: String?,
  val timeWorked: String?,
  val timePaid: String?,
  val startedAt: DayTime?,
  val stoppedAt: DayTime?,
  val onClose: () -> Unit
) {
  /**
   * Prints the fields under the name State, onClose included, which shows as the lambda's own
   * toString.
   */
  override fun toString(): String =
    "State(type=$type, title=$title, status=$status, member=$member, scheduleInfo=$scheduleInfo, " +
      "minHours=$minHours, timeWorked=$timeWorked, timePaid=$timePaid, startedAt=$startedAt, " +
      "stoppedAt=$stoppedAt, onClose=$onClose)"

  companion object {
    /**
     * JvmField makes EMPTY a static field for Java callers. Its onClose does nothing, so owners
     * copy in a real callback.
     */
    @JvmField
    val EMPTY = ScheduleDetailsState(
      type = ScheduleType.UNKNOWN,
      title = "",
      status = null,
      member = null,
      scheduleInfo = null,
      minHours = null,
      timeWorked = null,
      timePaid = null,
      startedAt = null,
      stoppedAt = null,
      onClose = {}
    )
  }
}

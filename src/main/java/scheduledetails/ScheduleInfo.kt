/*
 * Pairs a schedule's start and end day-times with a duration value.
 */
package scheduledetails

import app.ui.DayTime
import app.time.TimeComponents

data class ScheduleInfo(
  val start: DayTime,
  val end: DayTime,
  val duration: TimeComponents
)

/*
 * Groups a slot's screenshots, project and task text, start and stop times, worked totals and
 * source kind into one value, with an optional label.
 */
package activity2

import app.reports2.ReportWorkSummary2
import app.collections.IdSet
import java.util.Date

data class ActivitySlot2(
  val label : String?,
  val screenshots : IdSet<ActivityScreenshot2>,
  val projects : String,
  val tasks : String,
  val start : Date,
  val stop : Date,
  val worked : ReportWorkSummary2,
  val source : ActivitySourceType,
) {
  /**
   * As with the screenshot type, the printed name leaves out the 2 suffix.
   */
  override fun toString() : String =
    "ActivitySlot(label=$label, screenshots=$screenshots, projects=$projects, tasks=$tasks, start=$start, stop=$stop, worked=$worked, source=$source)"
}

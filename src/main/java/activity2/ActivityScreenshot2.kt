/*
 * Holds one captured screenshot with its image links, monitor number, capture time, project and an
 * optional task.
 */
package activity2

import app.reports2.ReportMemberProject
import app.reports2.TaskRecord
import java.util.Date

data class ActivityScreenshot2(
  val thumbUrl : String,
  val fullUrl : String,
  val monitor : Int,
  val recordedAt : Date,
  val project : ReportMemberProject,
  val task : TaskRecord?,
) {
  /**
   * The printed type name leaves out the 2 suffix.
   */
  override fun toString() : String =
    "ActivityScreenshot(thumbUrl=$thumbUrl, fullUrl=$fullUrl, monitor=$monitor, recordedAt=$recordedAt, project=$project, task=$task)"
}

package app.ui.composables

import app.reports2.ReportMemberProject

/**
 * As a data class, equality compares project, task and time together.
 */
data class TaskItem(
  val project: ReportMemberProject,
  val task: String,
  val time: String,
) {
  // Printed under the short name "Item".
  override fun toString(): String = "Item(project=$project, task=$task, time=$time)"
}

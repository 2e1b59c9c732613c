/*
 * Holds one project, an optional task name and the notes listed under them.
 */
package app.ui.composables

import app.reports2.ReportMemberProject

data class NoteListItem(
  val project: ReportMemberProject,
  val taskName: String?,
  val notes: ArrayList<NoteRecord>
)

package app.ui.composables

import activity3.ActivityViewData

/**
 * Summary row data: time, title, optional activity, the notes, and the callback run when notes are
 * clicked.
 */
data class Summary(
  val time: String,
  val title: String,
  val activity: ActivityViewData?,
  val notes: ArrayList<NoteRecord>,
  val onNotesClicked: () -> Unit,
)

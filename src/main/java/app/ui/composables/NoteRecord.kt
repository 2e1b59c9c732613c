/*
 * One note's text, plus an optional time line shown beneath it.
 */
package app.ui.composables

data class NoteRecord(
  val text: String,
  val time: String?,
)

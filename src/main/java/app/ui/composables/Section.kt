/*
 * Pairs an optional title and a summary with the note items of one section.
 */
package app.ui.composables

data class Section(
  val title: String?,
  val summary: Summary,
  val items: ArrayList<NoteListItem>,
)

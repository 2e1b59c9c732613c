/*
 * The notes sheet's items, a flag for whether it shows, and the callback that closes it.
 */
package app.ui.composables

data class NotesState(
  val items: List<NoteListItem>,
  val visible: Boolean,
  val onCancel: () -> Unit,
)

/*
 * Pairs job notes with a thumbnail-click handler; isEmpty is fixed at construction.
 */
package app.compose.screens

data class NotesData(
    val notes: List<NoteItem>,
    val onThumbnailClicked: (NoteItem, Int) -> Unit
) {
    val isEmpty: Boolean = notes.isEmpty()
}

/*
 * A note image chosen for viewing, with its index position.
 */
package app.compose.screens

data class SelectedNoteImage(
    val data: NoteDataItem,
    val index: Int
)

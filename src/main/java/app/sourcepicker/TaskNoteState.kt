/*
 * A snapshot of the task-note screen that Content draws: note text, the pending source dialog and
 * photo source, and the attached images. It also holds the callbacks the view calls for each user
 * action. A null dialog state or source means nothing is shown or launched.
 */
package app.sourcepicker

import kotlinx.collections.immutable.ImmutableList

data class TaskNoteState(
    val text: String,
    val saveButtonEnabled: Boolean,
    val sourceDialogState: SourcePickedDialogState?,
    val pickFromSource: PhotoSource?,
    val images: ImmutableList<ImageAttachment>,
    val onTextChanged: (String) -> Unit,
    val onSaveClicked: () -> Unit,
    val onCloseClicked: () -> Unit,
    val onAddPhotoClicked: () -> Unit,
    val onImagePicked: (Any?, Any?) -> Unit,
    val onImageCaptured: (Any?, Any?) -> Unit,
    val onRemoveImageAtIndex: (Int) -> Unit
)

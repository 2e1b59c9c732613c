/*
 * Draws the task-note screen from a TaskNoteState stream. A horizontal strip of attached images
 * starts with an add button, with the note text field beneath it. When the state asks for them, a
 * photo-source selection dialog and a camera or gallery launch are added. User actions reach the
 * view model only through the callbacks held in the state. The view keeps no data of its own
 * beyond remembered values derived from that state.
 */
package app.sourcepicker

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.Dimens
import app.ui2.UiEffects
import coil.compose.AsyncImage
import com.obleza.Norsarix.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Reads the lifecycle-aware events state and the alert dialog state from the view model. Content
 * is composed first, so the alert dialog drawn after it sits above.
 */
@Composable
fun TaskNoteScreen(viewModel: TimerResumeViewModel) {
    val state = viewModel.events.collectAsStateWithLifecycle()
    val taskNoteState = state.value

    val alertDialogState = viewModel.alertDialogState.collectAsState()

    Content(taskNoteState)
    alertDialogState.value.drawAlertDialog()

    // Hands the view model's onScreenAppear reference to UiEffects.AnalyticsEffect.
    UiEffects.AnalyticsEffect(viewModel::onScreenAppear)
}

@Composable
private fun Content(state: TaskNoteState) {
    // Each entry pairs the loading flag with the file's Uri
    val images = remember(state.images) {
        // Recomputed only when state.images changes. map keeps list order, so a position here
        // matches the same position in state.images.
        state.images.map { it.loading to it.file.let { file -> Uri.fromFile(file) } }.toImmutableList()
    }

    // The image strip is pinned to the top and the text field is linked below it with a spacing
    // margin, so the field's position follows the strip's height.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = Dimens.spacing),
    ) {
        val (header, middle) = createRefs()

        // Close taps report the image's index straight to onRemoveImageAtIndex.
        ImagePicker(
            modifier = Modifier.constrainAs(header) {
                top.linkTo(parent.top)
            },
            images = images,
            onAddPhoto = state.onAddPhotoClicked,
            onItemClick = state.onRemoveImageAtIndex
        )

        TextField(
            value = state.text,
            onValueChange = state.onTextChanged,
            modifier = Modifier
                .constrainAs(middle) {
                    top.linkTo(header.bottom, margin = Dimens.spacing)
                }
                .fillMaxWidth(),
            placeholder = {
                Text(text = stringResource(R.string.task_note_note_hint))
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences
            ),
            maxLines = 8,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent
            )
        )
    }

    // Both are composed after the layout, and each does nothing while its state value is null.
    SourceSelectionDialog(state.sourceDialogState)
    pickFromSource(state.pickFromSource, state.onImagePicked, state.onImageCaptured)
}

@Composable
private fun AddPhoto(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Padding comes before border, background and size, so the bordered square of iconSize sits
    // inset by spacingSmall on every side.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(Dimens.spacingSmall)
            .border(BorderStroke(Dimens.borderWidth, AppTheme.colors.border), AppShapes.rounded)
            .background(AppTheme.colors.buttonBackground)
            .size(Dimens.iconSize),
    ) {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}

@Composable
fun ImagePicker(
    modifier: Modifier,
    images: ImmutableList<Pair<Boolean, Uri>>,
    onAddPhoto: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = Dimens.paddingMedium),
    ) {
        // The add button is a separate first item, so it does not shift the indices that
        // itemsIndexed gives below.
        item {
            AddPhoto(onClick = onAddPhoto)
        }

        // With three images, tapping close on the second calls onItemClick(1), which becomes
        // onRemoveImageAtIndex(1).
        itemsIndexed(images) { index, (loading, uri) ->
            ImagePickerItem(
                selected = loading,
                uri = uri,
                onRemoveClick = { onItemClick(index) }
            )
        }
    }
}

/**
 * Stacks the image, an optional progress spinner and a close button in one box. The black
 * background fills any area the fitted image leaves empty.
 */
@Composable
fun ImagePickerItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    uri: Uri,
    onRemoveClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier.background(Color.Black),
    ) {
        val (image, loadingIndicator, removeButton) = createRefs()

        AsyncImage(
            model = uri,
            contentDescription = stringResource(R.string.task_note_photo_contentDesc),
            modifier = Modifier.constrainAs(image) {
                linkTo(parent.start, parent.end)
                linkTo(parent.top, parent.bottom)
            },
            contentScale = ContentScale.Fit
        )

        // The spinner is centered over the image by linking both pairs of opposite edges, the same
        // way as the image.
        if (selected) {
            CircularProgressIndicator(
                modifier = Modifier.constrainAs(loadingIndicator) {
                    linkTo(parent.start, parent.end)
                    linkTo(parent.top, parent.bottom)
                }
            )
        }

        // Placed last and pinned to the top-end corner, so the close button draws above the image
        // and the spinner.
        IconButton(
            onClick = onRemoveClick,
            modifier = Modifier.constrainAs(removeButton) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
private fun pickFromSource(
    source: PhotoSource?,
    onImagePicked: (Any?, Any?) -> Unit,
    onImageCaptured: (Any?, Any?) -> Unit,
) {
    // A camera source passes its path to takePhoto and routes results to onImageCaptured. The
    // gallery picker routes results to onImagePicked, and null launches nothing.
    when (source) {
        null -> Unit
        is CameraSource -> takePhoto(source.path, onImageCaptured)
        GalleryPicker -> pickFromGallery(10, onImagePicked)
    }
}

@Composable
private fun SourceSelectionDialog(request: SourcePickedDialogState?) {
    // Nothing is composed while no dialog is requested.
    if (request != null) {
        val dialogTitle = stringResource(R.string.task_note_photo_source_dialog_title)
        val okText = stringResource(R.string.common_button_ok_text)
        val closeText = stringResource(R.string.common_button_close_text)

        // Captions keep the order of request.sources, so the index given to onSelected is a
        // position in that list.
        val dialogBodyItems = request.sources.map { mapPhotoSource(it as PhotoSource) }

        // The index callback is remembered per request, so recompositions with the same request
        // pass the same lambda instance.
        UiEffects.DEFAULT_CONSUMER.SelectionDialog(
            dialogTitle,
            okText,
            closeText,
            dialogBodyItems,
            request.onDismiss,
            remember(request) {
                { index: Int -> request.onSelected(index) }
            }
        )
    }
}

@Composable
private fun mapPhotoSource(source: PhotoSource): String =
    when (source) {
        GalleryPicker -> stringResource(R.string.task_note_photo_source_gallery_caption)
        is CameraSource -> stringResource(R.string.task_note_photo_source_camera_caption)
    }

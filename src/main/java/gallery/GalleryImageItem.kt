/*
 * Draws a gallery item as an image filling a Box, with an optional bottom overlay that fades in
 * and out with visibleState. GalleryVisibilityContent builds that overlay from the caller's row
 * content for the same item and index.
 */
package gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun <T : Any> GalleryImageItem(
    item: T,
    index: Int,
    image: @Composable (Modifier) -> Unit,
    content: (@Composable RowScope.(item: T, index: Int) -> Unit)?,
    visibleState: MutableState<Boolean>,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The image is drawn first, so the overlay sits above it, and the bare Modifier leaves its
        // sizing to the image lambda.
        image(Modifier)
        // Without a content lambda, visibleState is never read.
        if (content != null) {
            AnimatedVisibility(
                visible = visibleState.value,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                GalleryVisibilityContent(
                    content = content,
                    item = item,
                    index = index,
                )
            }
        }
    }
}

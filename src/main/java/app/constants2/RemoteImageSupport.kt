/*
 * Loads an image from a URL with Coil and lays it out inside a BoxWithConstraints, whose content
 * sizes the image to the available width.
 */
package app.constants2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

// Fallback size used while the image's intrinsic size is unknown
val imageSize = 64.dp

@Composable
fun RemoteImage(
        modifier: Modifier,
        url: String,
        contentDescription: String?,
) {
    // The request fades the image in over 100 ms.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(100)
            .build()

    // Actual image loading part
    val painter = rememberAsyncImagePainter(model = imageRequest)
    val density = LocalDensity.current


    // Density is passed in so the content can convert pixel sizes back to dp.
    BoxWithConstraints(content = ConstrainedImageContent(density, painter, contentDescription))
}

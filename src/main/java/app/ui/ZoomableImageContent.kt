/*
 * Draws a bitmap scaled to fit, then applies zoom and pan. Pan comes from offsetState, rounded to
 * whole pixels, and zoom comes from scaleState through a graphics layer. The laid-out size is
 * written to sizeState only while neither animation runs.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round

@Composable
fun BoxWithConstraintsScope.ZoomableImageContent(
    imageBitmap: ImageBitmap,
    scaleState: MutableState<Float>,
    offsetState: State<Offset>,
    sizeState: MutableState<IntSize>,
    scaleAnimatable: Animatable<Float, AnimationVector1D>,
    panAnimatable: Animatable<Offset, AnimationVector2D>
) {
    Image(
        bitmap = imageBitmap,
        contentDescription = "",
        contentScale = ContentScale.Fit,
        modifier =
            Modifier
                .offset { offsetState.value.round() }
                .graphicsLayer(
                    scaleX = scaleState.value,
                    scaleY = scaleState.value
                )
                .onSizeChanged { size ->
                    // Sizes reported while zoom or pan animate are ignored
                    if (!scaleAnimatable.isRunning && !panAnimatable.isRunning) {
                        sizeState.value = size
                    }
                }
    )
}

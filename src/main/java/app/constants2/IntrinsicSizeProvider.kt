/*
 * Computes one of two results by kind. Kind 0 returns a size modifier that fits a loaded image's
 * intrinsic size into the box's max width. Other kinds pass the payload's string form to the
 * owner's h under the key replay.type and return Unit.
 */
package app.constants2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import coil.compose.AsyncImagePainter
import io.sentry.android.replay.capture.f_2
import io.sentry.z6_2

internal class IntrinsicSizeProvider(
        val subject: Any?,
        private val kind: Int,
        val payload: Any?,
        val owner: Any?,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val scope = payload as BoxWithConstraintsScope
                val size = (subject as AsyncImagePainter).state.painter?.intrinsicSize
                // A missing painter, or an unknown or infinite size, falls back to imageSize.
                if (size != null && size != Size.Unspecified && size.width != Float.POSITIVE_INFINITY && size.height != Float.POSITIVE_INFINITY) {
                    val iw = size.width
                    val ih = size.height
                    // Shrink wide images to the available width, keeping the aspect ratio
                    val wScale = if (iw > scope.constraints.maxWidth) scope.constraints.maxWidth / iw else 1f
                    val density = owner as Density
                    return Modifier.size(
                            with(density) { (iw * wScale).toDp() },
                            with(density) { (ih * wScale).toDp() },
                    )
                }
                return Modifier.size(imageSize)
            }
            else -> {
                val type = payload as z6_2?
                val screen = (owner as f_2).h
                screen?.y("replay.type", type.toString())
                return Unit
            }
        }
    }
}

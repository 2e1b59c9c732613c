/*
 * Shows a placeholder sized like content that is never displayed. The content is subcomposed and
 * measured only to find its size. A box with the placeholder modifier is then measured at exactly
 * that size and placed. Helper modifiers clip to a shape chosen by EmptySlot.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The Int constructor takes a percentage, so corners are rounded at 4 percent of the shape's size.
 */
val defaultShape = RoundedCornerShape(4)

@Composable
fun PlaceholderContainer(
    modifier: Modifier,
    placeholderModifier: Modifier,
    content: @Composable () -> Unit
) {
    // Created again whenever content or placeholderModifier changes
    val measurePolicy =
        remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(content, placeholderModifier) {
            { constraints ->
                val contentPlaceables = subcompose("content", content).map { it.measure(constraints) }
                // The size is the widest and tallest child. For example, children of 100x20 and
                // 60x40 give 100x40. With no children both values are 0, and the placeholder is
                // measured at 0x0.
                val width = contentPlaceables.maxOfOrNull { it.width } ?: 0
                val height = contentPlaceables.maxOfOrNull { it.height } ?: 0
                // The placeholder takes the size the content would have
                val placeholderPlaceables =
                    subcompose("placeholder") { Box(placeholderModifier) }
                        .map { it.measure(Constraints.fixed(width, height)) }
                // Only the placeholder is placed. The content placeables are never placed, so the
                // content stays invisible.
                layout(width, height) {
                    placeholderPlaceables.forEach { it.place(0, 0) }
                }
            }
        }
    SubcomposeLayout(modifier, measurePolicy)
}

/**
 * SMALL gets 8 percent corners and LARGE a full circle.
 */
fun Modifier.clipToVariantShape(slot: EmptySlot): Modifier = when (slot) {
    EmptySlot.DEFAULT -> clipToShape(defaultShape)
    EmptySlot.SMALL -> clipToShape(RoundedCornerShape(8))
    EmptySlot.LARGE -> clipToShape(CircleShape)
}

/**
 * composed creates the clip modifier separately at each place it is used.
 */
fun Modifier.clipToShape(shape: Shape): Modifier = composed { clip(shape) }

/*
 * Builds the BoxWithConstraints content that draws a Coil image, sized by a derived modifier
 * computed from the painter's intrinsic size and the box constraints.
 */
package app.constants2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import coil.compose.AsyncImagePainter

fun ConstrainedImageContent(
        density: Density,
        painter: AsyncImagePainter,
        contentDescription: String?,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val sizedModifier = remember(density, painter) {
        // Keyed on density and painter, so the derived state is rebuilt only when either changes.
        derivedStateOf(IntrinsicSizeProvider(painter, 0, this, density))
    }.value as Modifier
    Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = sizedModifier,
            contentScale = x2.i_2.c,
    )
}

/*
 * Converts a fixed 128 dp square into pixel dimensions, rounding each side for the given density.
 */
package app.constants2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal class ImageSizeCalculator : Function1<Density, IntSize> {
    override fun invoke(density: Density): IntSize =
        with(density) { IntSize(128.dp.roundToPx(), 128.dp.roundToPx()) }
}

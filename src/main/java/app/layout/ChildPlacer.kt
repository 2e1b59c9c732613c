/*
 * Lays out each placeable left to right at y 0. The running x grows by each child's width plus
 * spacing.
 */
package app.layout

import androidx.compose.ui.layout.Placeable

internal class ChildPlacer(
    private val spacing: Int,
    private val placeables: ArrayList<*>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope): Unit {
        var x = 0
        for (placeable in placeables as ArrayList<Placeable>) {
            scope.f(placeable, x, 0, 0.0F)
            // Example: widths 67 and 33 with spacing 0 give offsets 0 and 67.
            x += placeable.width + spacing
        }
        return Unit
    }
}

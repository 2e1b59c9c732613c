/*
 * Placement callback for a ConstraintLayout: when invoked with a placement scope, it runs the
 * Measurer's performLayout inside that scope over the stored measurables and their Placeable map.
 */
package app.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

private class ItemPlacer(
    private val kind: Int,
    private val placer: Measurer,
    private val items: List<Measurable>,
    private val itemMap: LinkedHashMap<Measurable, Placeable>,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(placer) { scope.performLayout(items, itemMap) }
    }
}

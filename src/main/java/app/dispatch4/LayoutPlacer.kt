/*
 * Runs the placement step that follows the measuring in AppBarMeasurePolicy. It passes the scope,
 * the children and the placeables map filled during measuring to MeasureState.place.
 */
package app.dispatch4

import app.compose.util.MeasureState
import base.Done
import layout.PlacementContext

class LayoutPlacer(
    val measurer: MeasureState,
    val measurables: List<*>,
    val placeables: LinkedHashMap<Any?, Any?>,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val scope = o as PlacementContext
        measurer.place(scope, measurables, placeables)
        return Done.INSTANCE
    }
}
